/*
 * One list row: a drawable resource id, a title and an optional subtitle.
 */
package com.webank.common_ui_compose.ui.card

import androidx.annotation.DrawableRes

data class ListCardItem(@DrawableRes val icon: Int, val title: String, val subtitle: String?)
