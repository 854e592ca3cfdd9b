/*
 * Converts a dimension resource ID into a pixel size using the given context's resources.
 */
package com.quavitro.conversation.ui.extensions

import android.content.Context

fun Int.dimenResToPixelSize(context: Context): Int {
    return context.resources.getDimensionPixelSize(this)
}
