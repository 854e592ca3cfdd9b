package com.dynatrace.android.sessionreplay.tracking.validator

/**
 * A rule that a subject passes or fails.
 */
interface Validation<in T> {
    fun validate(subject: T): Boolean
}
