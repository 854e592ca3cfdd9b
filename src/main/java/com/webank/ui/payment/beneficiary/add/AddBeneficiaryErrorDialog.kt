/*
 * Shows an error dialog whose two buttons call lambdas supplied by the caller. All of its text
 * comes from string resources.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton

@Composable
fun AddBeneficiaryErrorDialog(
    onQuitDialog: () -> Unit,
    onDismissAndEmptyField: () -> Unit
) {
    // The confirm button, labelled abort, calls onQuitDialog. The dismiss button, labelled
    // continue, calls onDismissAndEmptyField. The dialog keeps no state of its own.
    BaseDialog(
        confirmButton = DialogButton(
            text = stringResource(id = R.string.add_beneficiary_error_dialog_abort_button),
            onClick = onQuitDialog
        ),
        dismissButton = DialogButton(
            text = stringResource(id = R.string.add_beneficiary_error_dialog_continue_button),
            onClick = onDismissAndEmptyField
        ),
        title = stringResource(id = R.string.add_beneficiary_error_dialog_title),
        message = stringResource(id = R.string.add_beneficiary_error_dialog_message),
    )
}
