package com.webank.design_system.foundation

import androidx.compose.ui.unit.Dp

/**
 * 圆角token
 */
data class BFBBordersRadius(
    val radius0: Dp,
    val radius4: Dp,
    val radius8: Dp,
    val radius10: Dp,
    val radius12: Dp,
    val radius14: Dp,
    val radius18: Dp,
    val radius24: Dp,
    val radius48: Dp,
)
