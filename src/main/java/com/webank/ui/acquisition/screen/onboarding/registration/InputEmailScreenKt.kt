/*
 * Holds two shared composable lambdas: one is a bottom spacer sized to the navigation bar, and the
 * other is a warning text that can only run inside an animated-visibility content scope.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme

/**
 * ComposableSingletons for [InputEmailScreen].
 */
object `ComposableSingletons$InputEmailScreenKt` {
    /**
     * The spacer height tracks the navigation-bar inset, so content placed before it stays above
     * the system bar.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }

    /**
     * AnimatedVisibilityScope is the receiver, so this lambda fits only as AnimatedVisibility
     * content. Its text comes from a string resource and is moved down by the theme's error top
     * spacing.
     */
    val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorText(
            modifier = Modifier.padding(top = BFBTheme.spacing.errorTopSpacing),
            text = stringResource(R.string.input_email_screen_warning)
        )
    }
}
