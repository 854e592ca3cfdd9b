/*
 * Same horizontal-drag snackbar dismissal as dismissSnackbarOnDrag, under a separate name and with
 * an identical body.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.input.pointer.PointerInputScope

// Dismisses the current snackbar whenever a drag is detected
suspend fun PointerInputScope.dismissSnackbarOnDragAlternate(
    scaffoldState: ScaffoldState
) {
    // This suspends and handles drag after drag until its pointer-input coroutine is cancelled;
    // each movement dismisses any visible snackbar.
    detectHorizontalDragGestures { _, _ ->
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
