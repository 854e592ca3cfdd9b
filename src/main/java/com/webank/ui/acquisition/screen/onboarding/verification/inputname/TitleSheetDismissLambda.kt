/*
 * A function object that forwards each call to the wrapped onDismiss callback.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

class TitleSheetDismissLambda(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
