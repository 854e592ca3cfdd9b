/*
 * Holds two composable lambdas drawing skeleton-colored placeholders: a square sized by the
 * theme's skeletonSize and a bar 160 dp wide.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.webank.design_system.foundation.BFBTheme

internal object `ComposableSingletons$ShimmerTextSkeletonKt` {
  /**
   * Background is applied before clip, so the square is filled as a full rectangle; the circle
   * clip only shapes anything drawn after it.
   */
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Box(Modifier.size(BFBTheme.dimens.skeletonSize)
        .background(BFBTheme.colors.skeleton, RectangleShape)
        .clip(CircleShape))
  }

  /**
   * Because width(160.dp) comes first, the later fillMaxWidth can fill only those 160 dp, not the
   * parent's width.
   */
  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    Box(Modifier.width(160.dp)
        .fillMaxWidth()
        .background(BFBTheme.colors.skeleton, RectangleShape)
        .clip(CircleShape))
  }
}
