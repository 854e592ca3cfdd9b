package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspends inside the pointer input scope, passing the dismiss-on-drag handler to detectVerticalDragGestures.
 */
internal suspend fun PointerInputScope.dismissSnackbarOnDrag(scaffoldState: ScaffoldState) {
    detectVerticalDragGestures(onVerticalDrag =
        DismissSnackbarOnDragLambda(scaffoldState)
    )
}
