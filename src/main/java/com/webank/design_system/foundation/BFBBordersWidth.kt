package com.webank.design_system.foundation

import androidx.compose.ui.unit.Dp

/**
 * 边框宽度token
 */
data class BFBBordersWidth(
    val borderWidth1: Dp,
    val borderWidth2: Dp
)
