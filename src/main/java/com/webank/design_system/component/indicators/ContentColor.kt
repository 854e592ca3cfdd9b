package com.webank.design_system.component.indicators

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Data class for content attributes of indicators
 *
 * @property strokeColor Color for the stroke / border
 * @property backgroundColor Background for the indicator
 * @property iconColor Color for the icon
 * @property textColor Color for the text
 * @property iconDrawable Icon drawable resource
 */
internal data class ContentColor(
    val strokeColor: Color,
    val backgroundColor: Color,
    val iconColor: Color,
    val textColor: Color,
    @DrawableRes val iconDrawable: Int
)
