package com.quavitro.conversation.ui.utils

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils

/**
 * [overlay] drawn over [background].
 */
internal fun blendColor(background: Int, overlay: Int): Int = ColorUtils.compositeColors(overlay, background)

/**
 * This colour, or [pressedColor] while pressed.
 */
internal fun Int.withPressedColor(pressedColor: Int): ColorStateList = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
    intArrayOf(pressedColor, this)
)
