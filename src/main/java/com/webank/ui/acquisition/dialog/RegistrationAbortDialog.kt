/*
 * Shows a dialog with a confirm and a cancel button, built on the shared BaseDialog, with its
 * title, message and labels read from string resources. It keeps no state, and the caller decides
 * what each button does through the two callbacks.
 */
package com.webank.ui.acquisition.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton

@Composable
fun RegistrationAbortDialog(
    onConfirmDialog: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // The cancel label comes from a shared common string, while the other texts belong to this
    // dialog; each button only forwards to its own callback.
    BaseDialog(
        confirmButton = DialogButton(
            text = stringResource(R.string.abort_dialog_confirm_button),
            onClick = onConfirmDialog
        ),
        dismissButton = DialogButton(
            text = stringResource(R.string.common_cancel),
            onClick = onDismissDialog
        ),
        title = stringResource(R.string.abort_dialog_title),
        message = stringResource(R.string.abort_dialog_subtitle)
    )
}
