/*
 * Holds one composable lambda that accepts a tab list and draws nothing.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CustomTabsKt` {
  @JvmField
  val `lambda-1`: @Composable (List<CustomTabComponent>) -> Unit = {
  }
}
