/*
 * Handles the choice of item p1 by starting a coroutine in scope that hides the sheet, then
 * storing p1 in selectedIndex.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainAppScreenKtMainAppContainerScreen41(
    val sheetState: ModalBottomSheetState,
    val selectedIndex: MutableState<Int>,
    val scope: CoroutineScope
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        // launch returns at once, so selectedIndex changes while the sheet may still be hiding,
        // not after it has closed.
        scope.launch(block = MainAppScreenKtMainAppContainerScreen411(sheetState))
        selectedIndex.value = p1
    }
}
