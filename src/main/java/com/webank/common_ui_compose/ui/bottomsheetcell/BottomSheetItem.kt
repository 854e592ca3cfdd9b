package com.webank.common_ui_compose.ui.bottomsheetcell

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.webank.analytics.core.model.event.EventTag

/**
 * Represents an item in a bottom sheet menu.
 * Use this class to define the properties of each item you want to display.
 */
data class BottomSheetItem(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val titleFormat: String = "",
    val subTitleFormat: String = "",
    @DrawableRes val icon: Int,
    val enabled: Boolean = true,
    val trackEventTag: EventTag? = null,
)
