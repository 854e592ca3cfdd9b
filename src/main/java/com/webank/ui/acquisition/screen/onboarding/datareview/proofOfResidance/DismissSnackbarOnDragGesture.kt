package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.foundation.gestures.h
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspends inside the pointer input scope, passing the dismiss-on-drag handler to h.
 */
internal suspend fun PointerInputScope.dismissSnackbarOnDrag(scaffoldState: ScaffoldState) {
    h(
        DismissSnackbarOnDragLambda(scaffoldState)
    )
}
