/*
 * Stores whether the keyboard is open, plus an integer rectangle given as x, y, width and height.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class KeyboardMetadata(
    val isOpen: Boolean,

    val x: Int,

    val y: Int,

    val width: Int,

    val height: Int)
