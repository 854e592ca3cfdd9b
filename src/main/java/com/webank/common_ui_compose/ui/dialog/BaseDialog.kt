/*
 * Renders a themed alert dialog from plain strings and button descriptors, and draws nothing when
 * visible is false. Each button is a Material button with a transparent background, and its label
 * uses the theme's dialog button text color. The dialog corners use the theme's corner radius. A
 * button tap only runs that button's onClick. Back or outside-tap dismissal goes to onDismiss, so
 * hiding the dialog is up to the caller's visible state.
 */
package com.webank.common_ui_compose.ui.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

import com.webank.design_system.foundation.BFBTheme

@Composable
fun BaseDialog(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    confirmButton: DialogButton? = null,
    dismissButton: DialogButton,
    onDismiss: () -> Unit = {},
    title: String? = null,
    properties: DialogProperties = DialogProperties(),
    message: String,
) {
    // When visible is false nothing is composed, so the caller shows or hides the dialog by
    // toggling its own state.
    if (visible) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                // Only shown when a confirm button with a label was supplied
                confirmButton?.text?.let { text ->
                    Button(
                        onClick = { confirmButton.onClick?.invoke() },
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                    ) {
                        Text(text = text, color = BFBTheme.colors.dialogButtonText())
                    }
                }
            },
            modifier = modifier,
            dismissButton = {
                dismissButton.text?.let { text ->
                    Button(
                        onClick = { dismissButton.onClick?.invoke() },
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                    ) {
                        Text(text = text, color = BFBTheme.colors.dialogButtonText())
                    }
                }
            },
            title = { if (title != null) Text(text = title) },
            text = { Text(text = message) },
            shape = RoundedCornerShape(BFBTheme.dimens.dialogCornerRadius),
            properties = properties
        )
    }
}
