/*
 * Switches the shared sheet type to ACCOUNT, then opens the modal bottom sheet in the given scope.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class OpenAccountSheetAction(
    private val sheetTypeState: MutableState<BottomSheetType>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        sheetTypeState.value = BottomSheetType.ACCOUNT
        // show() is a suspend call, so it runs in a launched coroutine.
        scope.launch { sheetState.show() }
    }
}
