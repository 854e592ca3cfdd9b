/*
 * Registers BadgePreviewWarning as the Warning style of the Indicator group's Badge entry in the
 * Showkase browser.
 */
@file:JvmName("ComwebankdesignsystemcomponentindicatorsIndicatorBadgeWarningKt")

package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key joins package, group, name and style. With an empty KDoc string the browser shows no
 * description. false keeps Warning from being the default style.
 */
public val indicatorBadgeWarningComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.indicators_null_Indicator_Badge_0_Warning",
  "Indicator",
  "Badge",
  "",
  @Composable { BadgePreviewWarning() },
  "Warning",
  false
)
