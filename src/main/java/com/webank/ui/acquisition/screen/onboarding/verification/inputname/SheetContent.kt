/*
 * Wraps a composable lambda so it can be passed around and called like a composable function.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.runtime.Composable

internal class SheetContent(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        content.invoke()
    }
}
