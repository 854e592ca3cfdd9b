/*
 * Shows a centred loader icon, either as a full-screen white page or inside a dialog over the
 * current content; the last two functions only render these for display.
 */
package com.webank.common_ui_compose.ui.component.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.webank.common_ui_compose.ui.component.LoaderIcon

@Suppress("MAGIC_NUMBER")
@Composable
fun LoadingScreen() {
    Surface(
        color = Color.White
    ) {
        Box(
            modifier = Modifier.fillMaxSize(1f),
            contentAlignment = Alignment.Center
        ) {
            LoaderIcon()
        }
    }
}

@Suppress("MAGIC_NUMBER")
@Composable
fun LoadingView(visible: Boolean? = false) {
    // A null or false value hides the dialog, and only true shows it.
    if (visible == true) {
        // The empty dismiss handler ignores back presses and outside taps, so the dialog stays
        // until the caller sets visible to something other than true.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties()
        ) {
            LoaderIcon(modifier = Modifier.fillMaxSize(1f))
        }
    }
}

@Composable
fun LoadingScreenPreview() {
    LoadingScreen()
}

@Composable
fun LoadingViewPreview() {
    Box(
        modifier = Modifier.fillMaxSize(1f),
        contentAlignment = Alignment.Center
    ) {
        // Passes true so the dialog is shown.
        LoadingView(true)
    }
}
