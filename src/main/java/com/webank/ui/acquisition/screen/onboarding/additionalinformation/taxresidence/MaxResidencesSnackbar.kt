/*
 * Shows an info snackbar with the max-tax-residences error text. Its action forwards to the
 * caller's callback through SnackbarActionHandler.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.snackbar.InfoSnackBar

/**
 * Snackbar message shown when the maximum number of tax residences is reached.
 */
internal class MaxResidencesSnackbar(
    val onSnackbarAction: () -> Unit,
) {

@Composable
operator fun invoke(scope: AnimatedVisibilityScope) {
    val message = stringResource(
        R.string.additional_information_tax_residence_screen_max_residences_error,
    )
    // Remembered per onSnackbarAction, so one handler instance is reused across recompositions
    // until a different callback is passed in.
    val onAction = remember(onSnackbarAction) { SnackbarActionHandler(onSnackbarAction) }
    InfoSnackBar(text = message, action = onAction)
}
}
