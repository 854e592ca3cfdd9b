/*
 * Exposes the banner Success preview to the Showkase component browser. The JVM name fixes the
 * class that holds this value for Java callers.
 */
@file:JvmName("ComwebankdesignsystemcomponentindicatorsIndicatorBannerSuccessKt")

package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Same layout as the other Banner entries, but with Success as the style name and
 * BannerPreviewSuccess as the preview. false keeps this style from being the default one.
 */
public val indicatorBannerSuccessComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.indicators_null_Indicator_Banner_0_Success",
  "Indicator",
  "Banner",
  "",
  @Composable { BannerPreviewSuccess() },
  "Success",
  false
)
