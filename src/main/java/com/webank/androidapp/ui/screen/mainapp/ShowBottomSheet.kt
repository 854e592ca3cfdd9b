package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowBottomSheet(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Coroutine body that calls show once on the held sheet state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }

}
