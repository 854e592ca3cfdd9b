/*
 * Wraps a ButtonContent call as a composable lambda object that stores the button text, the
 * enabled and loading flags and three callbacks, and passes them on positionally in the same
 * order.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable

internal class ButtonContentLambda(
    private val buttonText: Int?,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val onOpenEmail: () -> Unit,
    private val onResend: () -> Unit,
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonContent(
            buttonText,
            enabled,
            loading,
            onOpenEmail,
            onResend,
            onBack,
        )
    }
}
