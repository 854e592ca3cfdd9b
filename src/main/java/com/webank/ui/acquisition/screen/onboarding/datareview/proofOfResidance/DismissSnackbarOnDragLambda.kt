/*
 * Vertical-drag callback that ignores the pointer change and drag amount and dismisses the
 * snackbar currently shown.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DismissSnackbarOnDragLambda(private val scaffoldState: ScaffoldState) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // When no snackbar is showing, the null check makes the drag do nothing.
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
