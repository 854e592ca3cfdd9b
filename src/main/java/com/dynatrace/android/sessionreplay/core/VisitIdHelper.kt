package com.dynatrace.android.sessionreplay.core

/**
 * Example: visitorId 42, sessionNumber 7, sequenceNumber 3 gives "42_7-3"; with a null
 * sequenceNumber it gives "42_7".
 */
data class VisitIdHelper(val visitorId: Long, val sessionNumber: Long, val sequenceNumber: Int?) {
    // The sequence number is included in the visit id if it is set.
    fun toIdString(): String = "${visitorId}_$sessionNumber${sequenceNumber?.let { "-$it" } ?: ""}"
}
