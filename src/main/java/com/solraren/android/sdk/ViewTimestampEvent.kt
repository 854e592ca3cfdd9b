/*
 * Carries a timestamp and an end-of-batch timestamp and, on each createEvent call, packs them into
 * a type 2 envelope; toString rebuilds that envelope.
 */
package com.solraren.android.sdk

internal class ViewTimestampEvent(timeStamp: Long, val timestampEndOfBatch: Long) : TimedItem() {
    init {
        // The constructor value is stored in the inherited timestamp field that createEvent reads.
        this.timestamp = timeStamp
    }

    override fun createEvent(): EventEnvelope {
        val viewTimestamp = ViewTimestampProto.newBuilder()
            .setTimestamp(timestamp)
            .setTimestampEndOfBatch(timestampEndOfBatch)
            .build()

        return EventEnvelope.newBuilder()
            .setViewTimestamp(viewTimestamp)
            .setType(2)
            .build()
    }

    override fun toString(): String {
        return createEvent().toString()
    }
}
