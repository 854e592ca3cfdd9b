/*
 * Shows a result view in a titled modal bottom sheet and calls the caller's navigateBack once when
 * the sheet closes. Closing can come from dismissing the sheet or from the result view's callback.
 * A remembered AtomicBoolean is shared by the dispose effect and the callback coroutine, and
 * whichever flips it from false to true calls navigateBack.
 */
package com.webank.common_ui_compose.ui.resultbottomsheeet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@Composable
fun ResultBottomSheet(
    dataResult: ResultScreenUIData,
    navigateBack: () -> Unit,
    bottomSheetState: ModalBottomSheetState
) {
    val scope = rememberCoroutineScope()
    // Remembered so the flag keeps its value across recompositions.
    val navigatedBack = remember { AtomicBoolean(false) }
    // The effect exists only while the sheet is not Hidden. Once the sheet reaches Hidden, or this
    // composable leaves composition, onDispose calls navigateBack unless it was already called.
    if (bottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(Unit) {
            // Resetting when the sheet becomes visible again lets each showing navigate back once.
            navigatedBack.set(false)
            onDispose {
                if (navigatedBack.compareAndSet(false, true)) navigateBack()
            }
        }
    }
    TitleBottomSheetContainer(
        title = "",
        content = { ResultView(dataResult,
            {
                scope.launch {
                    bottomSheetState.hide()
                    // hide suspends until the sheet is hidden, and onDispose may run in the
                    // meantime, so the flag keeps navigateBack to one call.
                    if (navigatedBack.compareAndSet(false, true)) navigateBack()
                }
            }) }
    )
}

@Preview
@Composable
fun DisplayResultInModalBottomSheetPreview() {
    // Starting Expanded puts the effect in composition from the first frame.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded)
    ResultBottomSheet(
        ResultScreenUIData(R.drawable.ic_big_error),
        {  },
        bottomSheetState
    )
}
