/*
 * Wraps a click callback and forwards each invocation to it unchanged.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class OnClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
