/*
 * Composes DataReviewBottomSheet once with fixed arguments: PDFSheetState.Loading as sheet
 * content, isEnterprise false, an empty hostname and shared callback values.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import com.webank.common_ui_compose.ui.component.PDFSheetState

class DataReviewBottomSheetPreview {

    @Composable
    operator fun invoke() {
        // Callbacks are named package-level values rather than inline lambdas.
        DataReviewBottomSheet(
            sheetContent = PDFSheetState.Loading,
            isEnterprise = false,
            hostname = "",
            onResult = DataReviewPreviewOnResult,
            onOpenLoadingSheet = DataReviewPreviewOnOpenLoadingSheet,
            onDismiss = DataReviewPreviewOnDismiss,
            onCloseDocumentSheet = DataReviewPreviewOnCloseDocumentSheet,
            onOpenDocumentSheet = DataReviewPreviewOnOpenDocumentSheet
        )
    }
}
