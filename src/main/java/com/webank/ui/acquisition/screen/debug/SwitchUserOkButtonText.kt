/*
 * Fixed OK label; the RowScope receiver allows calls only inside row content, such as a button's.
 */
package com.webank.ui.acquisition.screen.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.SwitchUserOkButtonText() {
    Text(text = "OK")
}
