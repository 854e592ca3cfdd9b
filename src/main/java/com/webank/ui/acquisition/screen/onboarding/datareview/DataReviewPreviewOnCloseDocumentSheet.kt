/*
 * Empty lambda passed as onCloseDocumentSheet by DataReviewBottomSheetPreview; calls do nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal val DataReviewPreviewOnCloseDocumentSheet: () -> Unit = {}
