package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


object InsetsSpacerContent {

    @Composable
    operator fun invoke() {
        // A spacer as tall as the navigation bar; callers cannot customise it.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }

}
