package com.webank.ui.acquisition.screen.common

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


object ComposableSingletonsConsentRefusalScreenKt {

    /**
     * A spacer as tall as the navigation bar, adding no extra layout constraints.
     */
    @JvmField
    val insetsSpacer: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
