/*
 * Shows a snackbar host that draws a success or error banner for the result of a card limit
 * update. The banner text comes from string resources chosen by resultState, not from the message
 * in the shown snackbar data. So a caller must push a snackbar into hostState before anything
 * appears. A vertical drag anywhere across the host dismisses the snackbar currently shown.
 */
package com.webank.ui.card.cardstatusentry.limits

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

@Composable
fun showUpdateResultSnackBar(hostState: SnackbarHostState, resultState: UpdateCardLimitsResult) {
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit){
                // Any vertical drag movement, up or down, dismisses the snackbar; when none is
                // shown, currentSnackbarData is null and nothing happens.
                detectVerticalDragGestures(onVerticalDrag = { _, _  ->
                    run { hostState.currentSnackbarData?.dismiss() }
                })
            },
        snackbar = {
            when (resultState) {
                // The two success cases differ only in their resource string, so the banner names
                // whichever limit was changed.
                UpdateCardLimitsResult.SuccessPayment ->
                    SuccessSnackBar(text = stringResource(id = R.string.card_limit_update_success_payment))

                UpdateCardLimitsResult.SuccessWithdrawal ->
                    SuccessSnackBar(text = stringResource(id = R.string.card_limit_update_success_withdrawal))

                // Any result other than these three falls through to the empty branch and draws
                // nothing.
                UpdateCardLimitsResult.Error ->
                    ErrorSnackBar(text = stringResource(id = R.string.card_error_screen_subtitle))

                else -> {}
            }
        },
    )
}
