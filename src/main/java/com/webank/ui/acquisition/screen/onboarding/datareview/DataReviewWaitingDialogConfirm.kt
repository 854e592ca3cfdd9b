/*
 * No-argument callback that reports true to the wrapped onResult.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

class DataReviewWaitingDialogConfirm(
    private val onResult: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onResult(true)
    }
}
