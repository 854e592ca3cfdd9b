/*
 * Records a view's size, screen position and whether it is masked, as Java-serializable data.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable

data class UIMetadata(
    val height: Int,
    val width: Int,
    val positionX: Int,
    val positionY: Int,
    val isMasked: Boolean
) : Serializable
