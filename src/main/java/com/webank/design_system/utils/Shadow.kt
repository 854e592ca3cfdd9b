package com.webank.design_system.utils

import androidx.compose.ui.graphics.Color

/**
 * Offsets, blur and spread are whole dp values; y and blur have no default.
 */
data class Shadow(
    val color: Color,
    val type: ShadowType = ShadowType.OUTER,
    val x: Int = 0,
    val y: Int,
    val blur: Int,
    val spread: Int = 0
)
