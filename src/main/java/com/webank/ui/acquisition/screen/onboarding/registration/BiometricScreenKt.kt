/*
 * Keeps one reusable composable lambda in a singleton object, so every caller shares the same
 * instance and no new lambda is built on each use.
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
 * ComposableSingletons for [BiometricScreen].
 */
object `ComposableSingletons$BiometricScreenKt` {
    /**
     * Draws an empty spacer as tall as the navigation-bar inset, so content above it stays clear
     * of the system bar as the inset changes.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
