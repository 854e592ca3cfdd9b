/*
 * Captures an input modification's id, name, nullable field and value, without any duration.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class InputStartMetadata(
    val inputModificationId: String,
    val name: String,
    val field: String?,
    val value: String
)
