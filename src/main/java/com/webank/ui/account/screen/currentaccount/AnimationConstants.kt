/*
 * Fixed dp values, two heights and a horizontal padding, used by the current account screen.
 */
package com.webank.ui.account.screen.currentaccount

import androidx.compose.ui.unit.dp

internal object AnimationConstants {
  internal val minHeight = 80.dp
  internal val maxHeight = 128.dp
  internal val collapsedHorizontalPadding = 24.dp
}
