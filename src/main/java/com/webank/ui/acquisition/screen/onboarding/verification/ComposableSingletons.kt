/*
 * Keeps composable lambdas in nested objects named after their screens, each built once when its
 * object is first accessed. Two of them take a back handler and a client-service handler and
 * render IdVerificationTopBar.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.ui.acquisition.component.IdVerificationTopBar

object ComposableSingletons {
    object IdVerificationCoverScreenKt {
        val coverScreenLambda = @Composable {
            // The spacer's height equals the navigation bar inset, so content below it stays clear
            // of the system navigation bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }


    object IdVerificationTermsPrivacyScreenKt {
        /**
         * Arguments go to IdVerificationTopBar by position: back handler first, client-service
         * handler second.
         */
        val topBarLambda = @Composable { onNavigateBack: () -> Unit, navigateToClientService: () -> Unit ->
            IdVerificationTopBar(
                onNavigateBack,
                navigateToClientService
            )
        }

        /**
         * Same body as topBarLambda, so it renders the identical top bar with the same argument
         * order.
         */
        val privacyScreenLambda = @Composable { onNavigateBack: () -> Unit, navigateToClientService: () -> Unit ->
            IdVerificationTopBar(
                onNavigateBack,
                navigateToClientService
            )
        }
    }
}
