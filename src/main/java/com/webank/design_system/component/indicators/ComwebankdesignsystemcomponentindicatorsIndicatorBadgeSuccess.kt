/*
 * Exposes the badge Success preview to the Showkase component browser. The JVM name fixes the
 * class that holds this top-level value for Java callers.
 */
@file:JvmName("ComwebankdesignsystemcomponentindicatorsIndicatorBadgeSuccessKt")

package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Arguments in order: key, group, component name, empty doc text, preview lambda, style name, and
 * false, so this style is not the default.
 */
public val indicatorBadgeSuccessComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.indicators_null_Indicator_Badge_0_Success",
  "Indicator",
  "Badge",
  "",
  @Composable { BadgePreviewSuccess() },
  "Success",
  false
)
