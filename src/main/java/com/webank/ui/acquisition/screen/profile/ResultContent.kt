package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

object ResultContent {

    @Composable
    operator fun invoke() {
        // Same call as InsetsSpacerContent: the WindowInsets companion plus an empty Modifier.
        addSpacerWithInsets(
            insets = WindowInsets, Modifier
        )
    }

}
