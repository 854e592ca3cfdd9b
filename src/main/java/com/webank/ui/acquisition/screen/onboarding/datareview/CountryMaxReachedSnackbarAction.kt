/*
 * Snackbar action that does nothing but call the supplied dismiss callback.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class CountryMaxReachedSnackbarAction(private val onDismiss: () -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
