package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Second coroutine body used by the second question sheet.
 *
 * @property sheetState sheet that [ModalBottomSheetState.d] is called on
 */
internal class SheetQuestion2Lambda2(private val sheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Completes only when sheetState.hide() returns; the given scope is never read in this body.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
