/*
 * Holds a modifier, a visibility flag and two callbacks, and on invoke renders WaitingAlertDialog
 * with them; values are fixed at construction, so a visibility change needs a new instance.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DataReviewWaitingAlertDialogUpdate(
    private val modifier: Modifier,
    private val visible: Boolean,
    private val onDismiss: () -> Unit,
    private val onResult: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Forwards each field unchanged.
        WaitingAlertDialog(
            modifier = modifier,
            visible = visible,
            onDismiss = onDismiss,
            onResult = onResult
        )
    }
}
