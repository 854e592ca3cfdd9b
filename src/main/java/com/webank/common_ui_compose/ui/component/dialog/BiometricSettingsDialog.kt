/*
 * Shows a confirm/cancel dialog offering to turn on biometrics, with its visibility and actions
 * all supplied by the caller.
 */
package com.webank.common_ui_compose.ui.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton

@Composable
fun BiometricSettingsDialog(showDialog: Boolean, onDismissDialog: () -> Unit, onConfirmDialog: () -> Unit) {
    // Visibility is the caller's showDialog flag, so the callbacks must clear it to close the
    // dialog.
    BaseDialog(
        visible = showDialog,
        confirmButton = DialogButton(stringResource(R.string.biometric_dialog_activate_button_confirm), onConfirmDialog),
        dismissButton = DialogButton(stringResource(R.string.common_cancel), onDismissDialog),
        title = stringResource(R.string.biometric_dialog_activate_title),
        message = stringResource(R.string.biometric_dialog_activate_subtitle)
    )
}
