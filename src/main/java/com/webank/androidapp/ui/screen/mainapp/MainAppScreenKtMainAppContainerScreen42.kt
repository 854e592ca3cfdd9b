/*
 * Closes the bottom sheet without touching any selection by launching
 * MainAppScreenKtMainAppContainerScreen421 in scope.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainAppScreenKtMainAppContainerScreen42(
    val sheetState: ModalBottomSheetState,
    val scope: CoroutineScope
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // A launch is needed because hide is a suspend function and invoke is not.
        scope.launch(block = MainAppScreenKtMainAppContainerScreen421(sheetState))
    }
}
