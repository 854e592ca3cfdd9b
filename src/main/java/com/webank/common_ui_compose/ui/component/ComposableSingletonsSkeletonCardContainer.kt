/*
 * Holds three identical composable lambdas, each drawing a Box that fills the space it is given
 * with the theme's skeleton color on a rectangle, as a placeholder block.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.foundation.BFBTheme

internal object `ComposableSingletons$SkeletonCardContainerKt` {
  /**
   * The block has no size of its own; fillMaxSize takes it entirely from the caller's constraints,
   * so it is only as large as the space the parent bounds.
   */
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(BFBTheme.colors.skeleton, RectangleShape))
  }

  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(BFBTheme.colors.skeleton, RectangleShape))
  }

  @JvmField
  val `lambda-3`: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(BFBTheme.colors.skeleton, RectangleShape))
  }
}
