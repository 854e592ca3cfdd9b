/*
 * Wraps a string as a composable lambda that draws it through BulletTextItem when invoked.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.runtime.Composable

internal class BulletTextItemLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BulletTextItem(text = text)
    }

}
