/*
 * Captures an input modification's id, name, nullable field, duration and value as one record.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class InputEndMetadata(
    val inputModificationId: String,
    val name: String,
    val field: String?,
    val duration: Long,
    val value: String)
