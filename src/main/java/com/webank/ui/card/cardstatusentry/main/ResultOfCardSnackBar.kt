/*
 * Shows the result of a card action as a snackbar. A SnackbarHost draws a success, error or
 * warning snackbar from the design system, picked by the result state and worded from string
 * resources. A horizontal drag over the host dismisses whatever snackbar the host state is
 * showing.
 */
package com.webank.ui.card.cardstatusentry.main

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.design_system.component.snackbar.WarningSnackBar
import com.webank.ui.card.treatmentresult.SnackBarSimpleResultState

@Composable
fun ResultOfCardSnackBar(
    hostState: SnackbarHostState,
    resultState: SnackBarSimpleResultState
) = SnackbarHost(
    hostState = hostState,
    modifier = Modifier
        // Dragging over the host dismisses the snackbar currently shown
        .pointerInput(Unit, remember<suspend PointerInputScope.() -> Unit>(hostState) {
            {
                detectHorizontalDragGestures { _, _ -> hostState.currentSnackbarData?.dismiss() }
            }
        })
) {
    // The SnackbarData passed to this content is ignored, so the text always comes from
    // resultState and not from the shown message.
    when (resultState) {
        SnackBarSimpleResultState.LockSuccess -> SuccessSnackBar(text = stringResource(R.string.lock_card_snackbar_success))
        SnackBarSimpleResultState.LockError -> ErrorSnackBar(text = stringResource(R.string.lock_card_snackbar_error))
        // CodePinError and NfcCardError share the same generic error text.
        SnackBarSimpleResultState.CodePinError -> ErrorSnackBar(text = stringResource(R.string.standard_card_snackbar_error))
        SnackBarSimpleResultState.UnlockError -> ErrorSnackBar(text = stringResource(id = R.string.unlock_card_snackbar_error))
        SnackBarSimpleResultState.UnlockSuccess -> SuccessSnackBar(text = stringResource(id = R.string.unlock_card_snackbar_success))
        SnackBarSimpleResultState.NfcCardError -> ErrorSnackBar(text = stringResource(R.string.standard_card_snackbar_error))
        // SensitiveDataError and CardLimitsError both reuse the error screen subtitle as their
        // text.
        SnackBarSimpleResultState.SensitiveDataError -> ErrorSnackBar(text = stringResource(R.string.card_error_screen_subtitle))
        SnackBarSimpleResultState.CardLimitsError -> ErrorSnackBar(text = stringResource(R.string.card_error_screen_subtitle))

        SnackBarSimpleResultState.EneligibleUserWarning -> WarningSnackBar(text = stringResource(R.string.user_not_eligible_snackbar))

        // Idle, and any state not listed, draws nothing inside the host.
        SnackBarSimpleResultState.Idle -> Unit
        else -> {}
    }
}
