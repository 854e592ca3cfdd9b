/*
 * Holds a title and a text and, when invoked as a composable, passes both to
 * BulletTextItemWithTitle.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.runtime.Composable

internal class BulletTextItemWithTitleLambda(private val title: String, private val text: String) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BulletTextItemWithTitle(title, text)
    }

}
