/*
 * Holds four shared composable lambdas: two identical navigation-bar spacers, a top bar built with
 * empty callbacks, and a content block that shows PassCodeScreen with a default state. The content
 * block takes the PaddingValues it is given and applies only their bottom part.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

import com.webank.ui.acquisition.component.RegistrationTopBar
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState

/**
 * ComposableSingletons for [PassCodeScreen].
 */
object `ComposableSingletons$PassCodeScreenKt` {
    val `lambda-1`: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }

    /**
     * Both callbacks are empty lambdas, so any action on the bar has no effect.
     */
    val `lambda-2`: @Composable () -> Unit = {
        RegistrationTopBar({}, {})
    }

    /**
     * Same spacer as lambda-1, held in a separate property.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }

    /**
     * Only the bottom value of innerPadding is used; its top and side values are dropped.
     */
    val `lambda-4`: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            // The screen gets a fresh default PasscodeState and a no-op change handler, so any
            // passcode change is discarded here.
            PassCodeScreen(PasscodeState(), onPassCodeChange = {})
        }
    }
}
