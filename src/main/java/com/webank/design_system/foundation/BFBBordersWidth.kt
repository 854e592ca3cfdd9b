/*
 * Holds border width tokens as a data class with two raw widths and named aliases.
 * LocalBFBBordersWidth supplies borderWidth as the default when composition provides none.
 */
package com.webank.design_system.foundation

import com.webank.design_system.dictionary.BorderWidth
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * 边框宽度token
 */
data class BFBBordersWidth(
    val borderWidth1: Dp,
    val borderWidth2: Dp
) {
    /**
     * Every alias returns borderWidth1; none of them reads borderWidth2.
     */
    val badge: Dp get() = borderWidth1
    val cardBorder: Dp get() = borderWidth1
    val dividerWidth: Dp get() = borderWidth1
    val indicatorDot: Dp get() = borderWidth1
    val primary: Dp get() = borderWidth1
    val regular: Dp get() = borderWidth1
    val selected: Dp get() = borderWidth1
    val small: Dp get() = borderWidth1
    val standard: Dp get() = borderWidth1
    val thin: Dp get() = borderWidth1
    val width: Dp get() = borderWidth1
}

/** Local composition providing access to border width tokens. */
val LocalBFBBordersWidth = compositionLocalOf { borderWidth }

/**
 * Default instance built from BorderWidth.width1 and width2.
 */
internal val borderWidth = BFBBordersWidth(
    borderWidth1 = BorderWidth.width1,
    borderWidth2 = BorderWidth.width2
)
