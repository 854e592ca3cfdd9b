/*
 * Renders a fixed text line reporting that switching the user failed.
 */
package com.webank.ui.acquisition.screen.debug

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun SwitchUserErrorText() {
    Text(text = "Error switching the user")
}
