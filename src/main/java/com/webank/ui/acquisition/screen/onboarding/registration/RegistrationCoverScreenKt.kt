/*
 * Keeps one composable lambda in a singleton object, so the bottom spacer is created once and then
 * reused by every caller.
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
 * ComposableSingletons for [RegistrationCoverScreen].
 */
object `ComposableSingletons$RegistrationCoverScreenKt` {
    /**
     * Adds empty space equal to the navigation-bar inset height, so the screen's final content
     * remains above the system navigation bar.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
