/*
 * Pairs one keystroke's text with the id of its input modification.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class KeystrokeMetadata(
    val inputModificationId: String,
    val keystrokeValue: String)
