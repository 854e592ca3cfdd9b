/*
 * Holds four composable lambdas, each drawing one Banner with fixed title text, one per
 * BannerType: info, success, error and warning. The info banner has no start padding, while the
 * other three are indented by the theme's bannerSpacing. The error banner passes only a title,
 * with no description.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.indicators.Banner
import com.webank.design_system.component.indicators.BannerType
import com.webank.design_system.foundation.BFBTheme

internal object `ComposableSingletons$HorizontalPagerCustomKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Banner(type = BannerType.INFO, title = "Notification Title",
        description = "Notification Description")
  }

  /**
   * Arguments here are positional; the trailing true fills a fifth Banner parameter that none of
   * the other three variants set.
   */
  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    Banner(Modifier.padding(start = BFBTheme.dimens.bannerSpacing), BannerType.SUCCESS,
        "Notification Title", "Notification Description", true)
  }

  @JvmField
  val `lambda-3`: @Composable () -> Unit = {
    Banner(Modifier.padding(start = BFBTheme.dimens.bannerSpacing), BannerType.ERROR,
        "Notification Title")
  }

  @JvmField
  val `lambda-4`: @Composable () -> Unit = {
    Banner(Modifier.padding(start = BFBTheme.dimens.bannerSpacing), BannerType.WARNING,
        "Notification Title", "Notification Description")
  }
}
