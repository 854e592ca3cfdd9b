/*
 * Renders three Compose previews of SummaryStatesContent: one error state and two success states,
 * pairing the external transfer mock model with the error and first success preview and the
 * internal mock model with the second. Each preview builds a modal bottom sheet state that skips
 * the partially expanded position and supplies callbacks that do nothing, so interacting with a
 * preview changes no state.
 */
package com.webank.ui.payment.summary

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.ui.payment.workflow.mock.externalTransferModel
import com.webank.ui.payment.workflow.mock.internalTransferModel

/**
 * OptIn is required because rememberModalBottomSheetState is an experimental Material3 API; the
 * same holds for both previews below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun ErrorSummaryPreview() {
    // Pairs SummaryState.Error with the external transfer mock model; all nine callbacks are the
    // no-op Error objects.
    SummaryStatesContent(
        SummaryState.Error,
        externalTransferModel,
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ErrorSummaryPreviewNavigateBack,
        ErrorSummaryPreviewOnNextClick,
        ErrorSummaryPreviewOnPaymentTypeSelected,
        ErrorSummaryPreviewOnDismissPaymentTypes,
        ErrorSummaryPreviewOnPaymentTypePickerClick,
        ErrorSummaryPreviewOnScaDismiss,
        ErrorSummaryPreviewOnBiometricAuthFailure,
        ErrorSummaryPreviewOnScaFailure,
        ErrorSummaryPreviewOnScaRetry
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun ExternalSummaryPreview() {
    SummaryStatesContent(
        SummaryState.Success(true, true, true, false, false),
        externalTransferModel,
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ExternalSummaryPreviewNavigateBack,
        ExternalSummaryPreviewOnNextClick,
        ExternalSummaryPreviewOnPaymentTypeSelected,
        ExternalSummaryPreviewOnDismissPaymentTypes,
        ExternalSummaryPreviewOnPaymentTypePickerClick,
        ExternalSummaryPreviewOnScaDismiss,
        ExternalSummaryPreviewOnBiometricAuthFailure,
        ExternalSummaryPreviewOnScaFailure,
        ExternalSummaryPreviewOnScaRetry
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun InternalSummaryPreview() {
    SummaryStatesContent(
        SummaryState.Success(false, true, true, true, true),
        internalTransferModel,
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        InternalSummaryPreviewNavigateBack,
        InternalSummaryPreviewOnNextClick,
        InternalSummaryPreviewOnPaymentTypeSelected,
        InternalSummaryPreviewOnDismissPaymentTypes,
        InternalSummaryPreviewOnPaymentTypePickerClick,
        {},
        {},
        {},
        {}
    )
}
