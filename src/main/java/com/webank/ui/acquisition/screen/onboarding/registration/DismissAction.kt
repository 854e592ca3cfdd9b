/*
 * Callback object that forwards each invocation to the wrapped dismiss handler.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
