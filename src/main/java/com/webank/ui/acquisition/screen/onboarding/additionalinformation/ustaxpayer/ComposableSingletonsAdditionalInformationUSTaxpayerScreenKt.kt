/*
 * Provides a reusable composable lambda that draws a Spacer as tall as the bottom navigation bar
 * inset, keeping screen content clear of the system navigation bar.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


internal object ComposableSingletonsAdditionalInformationUSTaxpayerScreenKt {
    val insetsSpacer: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
