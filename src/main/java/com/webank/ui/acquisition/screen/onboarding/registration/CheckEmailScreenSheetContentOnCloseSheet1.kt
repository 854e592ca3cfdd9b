/*
 * Closes the bottom sheet as a suspending action. hide() suspends until the sheet is hidden, so
 * onClose only runs afterwards.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class CheckEmailScreenSheetContentOnCloseSheet1(
        private val sheetState: ModalBottomSheetState,
        private val onClose: () -> Unit
) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
                sheetState.hide()
                onClose()
        }
}
