/*
 * Empty lambda passed as onOpenLoadingSheet by DataReviewBottomSheetPreview; calls do nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal val DataReviewPreviewOnOpenLoadingSheet: () -> Unit = {}
