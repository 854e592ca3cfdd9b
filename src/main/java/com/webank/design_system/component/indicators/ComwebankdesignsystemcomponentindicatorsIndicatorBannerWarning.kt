/*
 * Registers BannerPreviewWarning as the Warning style of the Indicator group's Banner component in
 * the Showkase browser.
 */
@file:JvmName("ComwebankdesignsystemcomponentindicatorsIndicatorBannerWarningKt")

package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key string combines package, group, name and style. The lambda renders the warning banner
 * preview, and false marks Warning as a non-default style.
 */
public val indicatorBannerWarningComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.indicators_null_Indicator_Banner_0_Warning",
  "Indicator",
  "Banner",
  "",
  @Composable { BannerPreviewWarning() },
  "Warning",
  false
)
