package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


object ResultContent {

    @Composable
    operator fun invoke() {
        // Same call as InsetsSpacerContent: a spacer as tall as the navigation bar.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }

}
