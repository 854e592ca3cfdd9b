/*
 * Stores one composable lambda in an object, so every use shares the same instance instead of
 * constructing the spacer lambda again.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier


/**
 * ComposableSingletons for [VerifiedEmailScreen].
 */
object `ComposableSingletons$VerifiedEmailScreenKt` {
    /**
     * Places a spacer as tall as the navigation-bar inset, so preceding content is not covered by
     * the system navigation bar.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
