/*
 * Wraps a view-light snapshot as a timed item that serializes into an envelope carrying its start
 * and end-of-batch timestamps.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

internal class ViewLightUpdateEvent(
    timeStamp: Long,
    val endOfBatchTimestamp: Long,
    viewLight: ViewLight
) :
    TimedItem() {
    val viewLight = ViewLightMapper.map(viewLight)

    init {
        // Stores the start time in the inherited timestamp, which createEvent reads.
        this.timestamp = timeStamp
    }

    override fun createEvent(): EventEnvelope {
        val ssViewLight = ViewLightProto.newBuilder()
            .setTimestamp(timestamp)
            .setTimestampEndOfBatch(endOfBatchTimestamp)
            .setViewLight(viewLight)
            .build()

        return EventEnvelope.newBuilder()
            .setViewLight(ssViewLight)
            .setType(4)
            .build()
    }

    override fun toString(): String {
        // Builds a fresh envelope on each call.
        return createEvent().toString()
    }
}
