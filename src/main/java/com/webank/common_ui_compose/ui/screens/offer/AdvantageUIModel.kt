/*
 * Holds the resource ids for one advantage's icon, title and subtitle.
 */
package com.webank.common_ui_compose.ui.screens.offer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AdvantageUIModel(
  @DrawableRes val icon: Int,
  @StringRes val title: Int,
  @StringRes val subTitle: Int,
)
