/*
 * Exposes the banner Error preview as a Showkase browser entry under the Indicator group and the
 * Banner component.
 */
@file:JvmName("ComwebankdesignsystemcomponentindicatorsIndicatorBannerErrorKt")

package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The preview lambda renders BannerPreviewError when the browser opens this entry. "Error" is its
 * style name, and false marks it as not the default.
 */
public val indicatorBannerErrorComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.indicators_null_Indicator_Banner_0_Error",
  "Indicator",
  "Banner",
  "",
  @Composable { BannerPreviewError() },
  "Error",
  false
)
