/*
 * Index constants for the start, top, end and bottom positions.
 */
package com.welnolin.idcheckio.sdk.utils

object Drawables {
    const val START = 0
    const val TOP = 1
    const val END = 2
    const val BOTTOM = 3
}
