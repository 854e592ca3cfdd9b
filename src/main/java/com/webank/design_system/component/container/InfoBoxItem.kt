package com.webank.design_system.component.container

import androidx.compose.ui.graphics.Color

/**
 * Every field except text is optional and defaults to null.
 */
data class InfoBoxItem(
    val text: String,
    val icon: Int? = null,
    val iconColor: Color? = null,
    val textColor: Color? = null,
    val backgroundColor: Color? = null
)
