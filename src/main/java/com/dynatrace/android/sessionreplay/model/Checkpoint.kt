/*
 * An immutable, Java-serializable record of an elapsed time, x and y coordinates and an optional
 * id.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable

data class Checkpoint(
    val elapsedTime: Long,
    val x: Int,
    val y: Int,
    val id: Long?
): Serializable
