/*
 * Shows a two-button dialog; either button closes it through the caller's callback and then
 * records an activation choice on the view model.
 */
package com.webank.ui.account.screen.changeoffer.recapoffers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton

/**
 * The view model defaults to a Hilt-provided instance. The caller must hide the dialog in
 * onDismissDialog, since this function keeps no visibility state.
 */
@Composable
fun RecapOfferDialog(
    viewModel: RecapOfferViewModel = hiltViewModel(),
    onDismissDialog: () -> Unit
) {
    // Confirm records activatedImmediately = false and dismiss records true. Both call
    // onDismissDialog before updateActivation.
    BaseDialog(
        title = stringResource(R.string.offer_recap_dialog_title),
        message = stringResource(R.string.offer_recap_dialog_message),
        confirmButton = DialogButton(
            text = stringResource(R.string.offer_recap_dialog_button_confirm),
            onClick = {
                onDismissDialog()
                viewModel.updateActivation(activatedImmediately = false)
            }
        ),
        dismissButton = DialogButton(
            text = stringResource(R.string.offer_recap_dialog_button_dismiss),
            onClick = {
                onDismissDialog()
                viewModel.updateActivation(activatedImmediately = true)
            }
        )
    )
}
