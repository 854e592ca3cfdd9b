/*
 * Wraps a no-argument callback in a function-typed class whose invoke forwards to it.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

internal class DataReviewActivateAccountScreenOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
