/*
 * Holds three composable lambdas, each drawing BackgroundContent at one preset height (small,
 * medium, big), built once and exposed as static fields.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$BackgroundContentKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    BackgroundContent(height = BackgroundHeight.SMALL)
  }

  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    BackgroundContent(height = BackgroundHeight.MEDIUM)
  }

  @JvmField
  val `lambda-3`: @Composable () -> Unit = {
    BackgroundContent(height = BackgroundHeight.BIG)
  }
}
