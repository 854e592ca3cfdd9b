/*
 * Shared empty callback: invoking it does nothing and returns Unit.
 */
package com.webank.ui.account.screen.confirmation

internal object NoOpAction: () -> Unit {
    override fun invoke() = Unit
}
