/*
 * Adds a bottom spacer so the content above it is not hidden behind the system navigation bar.
 */
package com.webank.ui.acquisition.screen.debug

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SwitchUserSpacer() {
    // The height follows the navigation bar inset, which can be zero.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
