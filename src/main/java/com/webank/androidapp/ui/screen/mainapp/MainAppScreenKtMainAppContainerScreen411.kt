/*
 * The coroutine body that MainAppScreenKtMainAppContainerScreen41 launches; it suspends on
 * sheetState.hide() and does nothing else.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class MainAppScreenKtMainAppContainerScreen411(val sheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
