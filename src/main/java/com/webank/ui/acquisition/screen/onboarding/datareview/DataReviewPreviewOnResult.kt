/*
 * Boolean callback that ignores its argument; the preview's onResult handler.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal val DataReviewPreviewOnResult: (Boolean) -> Unit = {}
