package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body used by the first question sheet.
 *
 * @property sheetState sheet that [ModalBottomSheetState.d] is called on
 */
internal class SheetQuestion1Lambda(private val sheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Completes only when sheetState.hide() returns; the passed scope is never read in this body.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
