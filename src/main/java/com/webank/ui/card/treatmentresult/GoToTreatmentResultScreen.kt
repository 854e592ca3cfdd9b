/*
 * Shows a treatment result (image, title and details resources) in a modal bottom sheet that opens
 * by itself and calls navigateBack once it has closed. The sheet state drives both steps: a
 * launched effect shows the sheet, and an effect that exists only while the sheet is not hidden
 * calls navigateBack when it leaves composition. Closing from the result view only hides the
 * sheet, so each way of dismissing it ends on the same navigation path.
 */
package com.webank.ui.card.treatmentresult

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor14
import com.webank.common_ui_compose.ui.Shapes
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DisplayResultInModalBottomSheet(
    dataResult: DataTreatmentResult,
    navigateBack: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes show() go straight to Expanded, so Hidden and Expanded are the only
    // resting states here.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    /* Shows the modal bottom sheet on first composition */
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }
    /* Navigates back once the sheet, after being shown, is hidden again */
    if (modalSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // The Unit key keeps this effect from restarting while the sheet stays visible. It is
        // disposed, calling navigateBack, when currentValue returns to Hidden (by swipe, scrim tap
        // or onClose) or when this composable leaves composition while the sheet is shown. The
        // sheet starts Hidden, so the first composition does not navigate.
        DisposableEffect(Unit) {
            onDispose {
                navigateBack()
            }
        }
    }
    // Given to the result view as its navigateBack, so the view does not navigate directly.
    val onClose: () -> Unit = {
        coroutineScope.launch {
            // Only hides the sheet: once it is hidden, the effect above navigates back, after the
            // animation.
            modalSheetState.hide()
        }
    }
    // The empty content leaves only the scrim behind the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            GoToTreatmentResultView(
                result = dataResult,
                navigateBack = onClose
            )
        },
        sheetState = modalSheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.current.sheetElevation,
        scrimColor = paletteColor14,
        content = {}
    )
}

/**
 * Preview of the refused result.
 */
@Preview
@Composable
fun DisplayResultInModalBottomSheetRefusePreview() {
    DisplayResultInModalBottomSheet(
        dataResult = DataTreatmentResult(
            image = R.drawable.ic_big_error,
            title = R.string.online_payment_action_refuse_result_title,
            details = R.string.online_payment_action_refuse_result_detail
        ),
        navigateBack = {}
    )
}

/**
 * Preview of the accepted result.
 */
@Preview
@Composable
fun DisplayResultInModalBottomSheetAcceptPreview() {
    DisplayResultInModalBottomSheet(
        dataResult = DataTreatmentResult(
            image = R.drawable.ic_accepted,
            title = R.string.online_payment_action_valid_result_title,
            details = R.string.online_payment_action_valid_result_detail
        ),
        navigateBack = {}
    )
}

/**
 * Preview with the failed-result title; navigateBack does nothing in all three previews.
 */
@Preview
@Composable
fun DisplayResultInModalBottomSheetPreview() {
    DisplayResultInModalBottomSheet(
        dataResult = DataTreatmentResult(
            image = R.drawable.ic_big_error,
            title = R.string.online_payment_action_failed_result_title,
            details = R.string.online_payment_action_refuse_result_detail
        ),
        navigateBack = {}
    )
}
