/*
 * Serializable snapshot of a view's id, size and position, compared by value.
 */
package com.dynatrace.android.sessionreplay.tracking.model

import java.io.Serializable

data class ViewMetadata(
        val viewId: String,
        val viewWidth: Int,
        val viewHeight: Int,
        val positionX: Int,
        val positionY: Int) : Serializable
