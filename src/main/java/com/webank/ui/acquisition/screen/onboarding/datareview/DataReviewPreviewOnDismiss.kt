/*
 * Empty lambda passed as onDismiss by DataReviewBottomSheetPreview; calls do nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal val DataReviewPreviewOnDismiss: () -> Unit = {}
