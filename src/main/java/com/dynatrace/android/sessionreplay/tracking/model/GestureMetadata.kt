/*
 * Groups an ordered list of checkpoints into one gesture value; equality compares the lists
 * element by element.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class GestureMetadata(val checkpoints: List<CheckpointMetadata>)
