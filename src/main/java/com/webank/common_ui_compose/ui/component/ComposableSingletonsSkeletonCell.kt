/*
 * Holds five composable lambdas: a 36 dp square with corners rounded by the theme's skeletonCorner
 * radius, and four SkeletonCell instances, one per SkeletonType, each inset by 16 dp of padding.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.design_system.foundation.BFBTheme

internal object `ComposableSingletons$SkeletonCellKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Box(Modifier.size(36.dp).background(BFBTheme.colors.skeleton,
        RoundedCornerShape(BFBTheme.radius.skeletonCorner)))
  }

  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    Box(Modifier.padding(16.dp)) {
      // Both boolean flags are false here and in the three variants below, so only the
      // SkeletonType differs between them.
      SkeletonCell(Modifier, SkeletonType.WithLeftIcon, false, false)
    }
  }

  @JvmField
  val `lambda-3`: @Composable () -> Unit = {
    Box(Modifier.padding(16.dp)) {
      SkeletonCell(Modifier, SkeletonType.Header, false, false)
    }
  }

  @JvmField
  val `lambda-4`: @Composable () -> Unit = {
    Box(Modifier.padding(16.dp)) {
      SkeletonCell(Modifier, SkeletonType.WithRightIcon, false, false)
    }
  }

  @JvmField
  val `lambda-5`: @Composable () -> Unit = {
    Box(Modifier.padding(16.dp)) {
      SkeletonCell(Modifier, SkeletonType.WithoutIcon, false, false)
    }
  }
}
