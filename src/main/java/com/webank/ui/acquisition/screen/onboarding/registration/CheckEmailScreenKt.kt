/*
 * Stores a single composable lambda in an object, so all callers reuse one shared instance rather
 * than allocating a fresh one.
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
 * ComposableSingletons for [CheckEmailScreen].
 */
object `ComposableSingletons$CheckEmailScreenKt` {
    /**
     * Adds bottom space equal to the current navigation-bar inset, which keeps the preceding
     * content from being drawn under the system navigation bar.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
