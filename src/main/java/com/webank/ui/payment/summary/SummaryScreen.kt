/*
 * Renders the summary content in its loading state for a Compose preview, using a mock transfer
 * model and a bottom sheet state that skips the partially expanded position.
 */
package com.webank.ui.payment.summary

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.webank.ui.payment.workflow.mock.externalTransferModel

/**
 * Preview of the summary sheet in its loading state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun LoadingSummaryPreview() {
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Every callback is an empty lambda, so interactions in the preview do nothing.
    SummaryStatesContent(
        SummaryState.Loading,
        externalTransferModel,
        state,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
