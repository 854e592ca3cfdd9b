/*
 * Shows the result of an NFC lock or unlock as a full-width snackbar. The caller owns the
 * SnackbarHostState and triggers showing on it, while resultState alone picks the error or success
 * style and the string. A vertical drag on the host dismisses whatever snackbar is current.
 */
package com.webank.ui.card.settings.nfc.common

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.ui.card.treatmentresult.SnackBarNfcResultState

/**
 * The snackbar content ignores the host's own snackbar data, so the visible text follows
 * resultState at recomposition time rather than the message passed when showing.
 */
@Composable
fun NfcSnackBarResult(hostState: SnackbarHostState, resultState: SnackBarNfcResultState) {
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Each drag event, up or down, dismisses the current snackbar; when none is
                // showing, currentSnackbarData is null and nothing happens.
                detectVerticalDragGestures { _, _ ->
                    hostState.currentSnackbarData?.dismiss()
                }
            },
        snackbar = {
            when (resultState) {
                // Idle draws nothing, so a snackbar shown on the host while resultState is Idle
                // stays invisible until it times out or is dismissed.
                SnackBarNfcResultState.Idle -> Unit
                SnackBarNfcResultState.LockError -> ErrorSnackBar(text = stringResource(R.string.card_nfc_lock_error_snackbar))
                SnackBarNfcResultState.LockSuccess -> SuccessSnackBar(text = stringResource(R.string.card_nfc_lock_success_snackbar))
                SnackBarNfcResultState.UnlockError -> ErrorSnackBar(text = stringResource(R.string.card_nfc_unlock_error_snackbar))
                SnackBarNfcResultState.UnlockSuccess -> SuccessSnackBar(text = stringResource(R.string.card_nfc_unlock_success_snackbar))
                else -> Unit
            }
        },
    )
}
