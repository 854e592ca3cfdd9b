/*
 * Serializable log line for a visit. time defaults to the current epoch millis at construction,
 * and id defaults to null.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable
import java.util.Date

data class Log @JvmOverloads constructor(
    val visitId: String,
    val value: String,

    val time: Long = Date().time,

    val id: Long? = null
) : Serializable
