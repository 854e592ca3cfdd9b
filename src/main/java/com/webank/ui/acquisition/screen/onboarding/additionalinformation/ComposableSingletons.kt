/*
 * Keeps composable lambdas for the address and reason screens in singleton objects, so each lambda
 * is created once and the same instance is returned on every access.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

object AddressScreenComposableSingletons {
    /**
     * addressContent and alternateAddressContent both render only ScreenHeader with the given
     * modifier, so they draw the same content.
     */
    val addressContent: @Composable (Modifier) -> Unit = { modifier ->
        ScreenHeader(modifier)
    }

    val alternateAddressContent: @Composable (Modifier) -> Unit = { modifier ->
        ScreenHeader(modifier)
    }

    /**
     * Passes the back callback through and an empty lambda as the top bar's second action.
     */
    val topBar: @Composable (() -> Unit) -> Unit = { onNavigateBackTopBar ->
        AdditionalInformationTopBar(onNavigateBackTopBar, {})
    }
}

object ReasonScreenComposableSingletons {
    /**
     * Takes up exactly the height of the bottom navigation-bar inset.
     */
    val insetsSpacer: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
