package com.dynatrace.android.sessionreplay.model

/**
 * Where the keyboard stands on screen, from its top-left corner and size.
 */
data class KeyboardPosition(val positionX: Int, val positionY: Int, val width: Int, val height: Int) {
    val left: Int get() = positionX
    val top: Int get() = positionY
    val right: Int get() = positionX + width
    val bottom: Int get() = positionY + height
}
