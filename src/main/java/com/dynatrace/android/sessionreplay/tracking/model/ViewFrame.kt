/*
 * Serializable rectangle of four integer edges; any omitted edge defaults to zero.
 */
package com.dynatrace.android.sessionreplay.tracking.model

import java.io.Serializable

data class ViewFrame(
        val left: Int = 0,
        val top: Int = 0,
        val right: Int = 0,
        val bottom: Int = 0) : Serializable
