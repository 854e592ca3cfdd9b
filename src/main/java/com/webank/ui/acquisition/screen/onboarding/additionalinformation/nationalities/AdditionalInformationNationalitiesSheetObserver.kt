/*
 * Watches a bottom sheet's current value and clears keyboard focus each time the sheet becomes
 * Hidden. snapshotFlow emits the starting value and then each change, so this call only returns
 * when the caller's coroutine is cancelled.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun observeSheetHidden(
    state: ModalBottomSheetState,
    scope: CoroutineScope,
    focusManager: FocusManager,
) {
    snapshotFlow { state.currentValue }
        .collect {
            if (it == ModalBottomSheetValue.Hidden) {
                scope.launch {
                    focusManager.clearFocus()
                }
            }
        }
}
