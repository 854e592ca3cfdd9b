/*
 * Holds resource ids for an item's icon, title and subtitle.
 */
package com.webank.common_ui_compose.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ItemSummaryJourney(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val subtitle: Int)
