package com.quavitro.conversation.ui.utils

/**
 * Corner radii of a message bubble, in pixels.
 */
data class Radius(val topLeft: Int, val topRight: Int, val bottomLeft: Int, val bottomRight: Int)
