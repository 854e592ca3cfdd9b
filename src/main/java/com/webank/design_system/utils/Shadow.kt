package com.webank.design_system.utils

import androidx.compose.ui.graphics.Color

/**
 * Offsets, blur and spread are whole dp values; y and blur have no default and come first.
 */
data class Shadow(
    val color: Color,
    val y: Int,
    val blur: Int,
    val type: ShadowType = ShadowType.OUTER,
    val x: Int = 0,
    val spread: Int = 0
)

enum class ShadowType { OUTER }
