/*
 * Registers BannerPreviewInfo with the Showkase browser as the Info style of Indicator / Banner.
 */
@file:JvmName("ComwebankdesignsystemcomponentindicatorsIndicatorBannerInfoKt")

package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in "_Info", which sets it apart from the other Banner styles. The empty fourth
 * argument leaves the documentation blank, and false means not the default style.
 */
public val indicatorBannerInfoComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.indicators_null_Indicator_Banner_0_Info",
  "Indicator",
  "Banner",
  "",
  @Composable { BannerPreviewInfo() },
  "Info",
  false
)
