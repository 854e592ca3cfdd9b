/*
 * Horizontal pointer drags dismiss the snackbar currently shown in the scaffold, inside a
 * pointer-input block.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.input.pointer.PointerInputScope

// Dismisses the current snackbar whenever a drag is detected
suspend fun PointerInputScope.dismissSnackbarOnDrag(
    scaffoldState: ScaffoldState
) {
    // The callback runs on each horizontal drag movement, so repeats are harmless; with no
    // snackbar showing the safe call does nothing.
    detectHorizontalDragGestures { _, _ ->
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
