/*
 * Wraps the inherited timestamp in a CrashSrPayload with relative time and crash ID fixed at zero,
 * then packs that payload into an EventEnvelope of type 17.
 */
package com.solraren.android.sdk

internal class CrashSrEvent : TimedItem() {
    override fun createEvent(): EventEnvelope {
        val crashSrPayload = CrashSrPayload.newBuilder()
            .setCurrentTimestamp(timestamp)
            .setRelativeTime(0L)
            .setCrashId(0L)
            .build()
        return EventEnvelope.newBuilder()
            .setPayload(crashSrPayload)
            .setType(17)
            .build()
    }

    /**
     * Any two CrashSrEvent instances compare equal whatever their timestamps, so hashCode below
     * returns one constant to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is CrashSrEvent
    }

    override fun hashCode(): Int {
        // Combines the hashes of the three zero-valued fields the way a data class does
        val partial = (0L.hashCode() * 31 + 0L.hashCode()) * 31
        return 0L.hashCode() + partial
    }

    override fun toString(): String {
        return "CrashSrEvent(currentTimestamp=0, crashId=0, relativeTime=0)"
    }
}
