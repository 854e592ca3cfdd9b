package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

object InsetsSpacerContent {

    @Composable
    operator fun invoke() {
        // Passes the WindowInsets companion and an empty Modifier; callers cannot customise
        // either.
        addSpacerWithInsets(
            insets = WindowInsets, Modifier
        )
    }

}
