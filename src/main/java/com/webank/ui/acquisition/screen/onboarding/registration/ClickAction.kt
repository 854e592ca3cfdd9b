/*
 * Callback object that forwards each invocation to the wrapped click handler.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class ClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
