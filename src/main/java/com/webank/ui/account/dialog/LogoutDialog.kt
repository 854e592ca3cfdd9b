/*
 * Shows a two-button dialog built on BaseDialog, with its title, message and button labels taken
 * from string resources. Each button only forwards its click to the caller's callback.
 */
package com.webank.ui.account.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton

@Composable
fun showLogoutDialog(
    onConfirmDialog: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // Nothing here hides the dialog, so the caller decides when to stop showing it.
    BaseDialog(
        confirmButton = DialogButton(
            text = stringResource(id = R.string.abort_dialog_confirm_button),
            onClick = onConfirmDialog
        ),
        dismissButton = DialogButton(
            text = stringResource(id = R.string.common_cancel),
            onClick = onDismissDialog
        ),
        title = stringResource(id = R.string.abort_dialog_title),
        message = stringResource(id = R.string.abort_dialog_subtitle),
    )
}
