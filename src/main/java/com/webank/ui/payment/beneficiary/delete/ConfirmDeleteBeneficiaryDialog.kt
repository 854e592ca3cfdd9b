/*
 * Asks the user to confirm deleting a beneficiary, and includes a preview. The composable keeps no
 * state and passes both callbacks straight to the BaseDialog buttons. The caller therefore decides
 * what delete and cancel do and when the dialog closes.
 */
package com.webank.ui.payment.beneficiary.delete

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton

@Composable
fun ConfirmDeleteBeneficiaryDialog(
    beneficiaryName: String,
    onQuitDialog: () -> Unit,
    onDelete: () -> Unit
) {

    // The beneficiary name fills the format argument of the message string.
    BaseDialog(
        confirmButton = DialogButton(
            text = stringResource(id = R.string.delete_beneficiary_dialog_delete_button),
            onClick = onDelete
        ),
        dismissButton = DialogButton(
            text = stringResource(id = R.string.delete_beneficiary_dialog_cancel_button),
            onClick = onQuitDialog
        ),
        title = stringResource(id = R.string.delete_beneficiary_dialog_title),
        message = stringResource(R.string.delete_beneficiary_dialog_message, beneficiaryName)
    )
}

@Preview
@Composable
fun LoadingBeneficiariesScreenPreview() {
    // Renders the dialog with callbacks that do nothing.
    ConfirmDeleteBeneficiaryDialog(
        "Lorem Ipsum",
        {},
        {}
    )
}
