/*
 * Holds an icon painter, its accessibility description and its click action.
 */
package com.webank.design_system.model

import androidx.compose.ui.graphics.painter.Painter

data class HeaderIcon(
    val icon: Painter,
    val contentDesc: String,
    val action: () -> Unit,
)
