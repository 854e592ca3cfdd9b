/*
 * No-argument callback that reports false to the wrapped onResult.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

class DataReviewWaitingDialogCancel(
    private val onResult: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onResult(false)
    }
}
