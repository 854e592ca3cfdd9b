package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

/**
 * Action lambda for the [MaxResidencesSnackbar]; forwards to [onAction].
 */
internal class SnackbarActionHandler(
    val onAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Nothing is added here, and any exception from onAction reaches the caller.
        onAction()
    }
}
