/*
 * Builds a no-argument action that, on each call, launches a coroutine in the given scope to show
 * the modal bottom sheet and then focus the requester.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun interface ShowSheetAction : () -> Unit

internal fun ShowSheetAction(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    focusRequester: FocusRequester,
) = ShowSheetAction {
    coroutineScope.launch {
        sheetState.show()
        focusRequester.requestFocus()
    }
}
