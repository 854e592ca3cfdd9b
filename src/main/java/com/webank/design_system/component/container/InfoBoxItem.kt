package com.webank.design_system.component.container

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Every field except text is optional and defaults to null.
 * Null colors use theme defaults; MultiInfoBox ignores backgroundColor.
 */
data class InfoBoxItem(
    val text: String,
    @DrawableRes val icon: Int? = null,
    val iconColor: Color? = null,
    val textColor: Color? = null,
    val backgroundColor: Color? = null
)
