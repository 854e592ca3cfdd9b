package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * The content is only a spacer sized from the window insets.
 */
val screenContent = @Composable {
    addSpacerWithInsets(WindowInsets, Modifier)
}
