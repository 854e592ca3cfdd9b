/*
 * Shows a two-button dialog through BaseDialog, visible while a caller-owned MutableState is true;
 * either button sets it to false, so the caller reopens the dialog by setting it true again.
 */
package com.webank.common_ui_compose.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun InformationDialog(
    showDialog: MutableState<Boolean>,
    message: String,
    title: String,
    buttonOkText: String,
    buttonNokText: String,
    confirmButtonAction: () -> Unit
) {
    BaseDialog(
        visible = showDialog.value,
        confirmButton = DialogButton(text = buttonOkText, onClick = {
            confirmButtonAction()
            showDialog.value = false
        }),
        dismissButton = DialogButton(text = buttonNokText, onClick = {
            showDialog.value = false
        }),
        title = title,
        message = message
    )
}


@Preview
@Composable
fun InformationDialogPreview() {
    val showDialog = remember { mutableStateOf(true) }
    InformationDialog(showDialog, "message", "title", "ok", "NOk") {
    }
}
