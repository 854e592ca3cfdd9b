/*
 * Provides one shared composable that adds an empty spacer as tall as the bottom navigation-bar
 * inset, which keeps content above that bar.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object InsetsBarLambda {
    val instance: @Composable () -> Unit = { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) }
}
