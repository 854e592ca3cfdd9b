/*
 * Shows a short snackbar and runs onAction only after it goes away, because showSnackbar suspends
 * until then.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

suspend fun ShowProofOfResidenceSnackbar(scaffoldState: ScaffoldState, message: String, onAction: () -> Unit) {
    scaffoldState.snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
    onAction()
}
