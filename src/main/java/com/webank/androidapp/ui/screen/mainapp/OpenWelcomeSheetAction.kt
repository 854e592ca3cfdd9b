package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class OpenWelcomeSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val sheetType: MutableState<BottomSheetType>,
    private val coroutineScope: CoroutineScope
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {
        // The welcome type is set before launching, so the coroutine's show call runs with welcome
        // content already selected.
        sheetType.value = BottomSheetType.WELCOME

        coroutineScope.launch(block = ShowWelcomeSheet(sheetState))

    }
}
