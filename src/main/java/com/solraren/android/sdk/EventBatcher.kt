package com.solraren.android.sdk

import com.google.protobuf.GeneratedMessageLite

internal class EventBatcher {
    val maxBatchBytes = 1024 * 1024 / 2 // 512KB
    var batchBuilder = EventBatchBuilder()

    /**
     * Holds the lock so that concurrent appends can't interleave the list copy, the add and the
     * byteSize update.
     */
    @Synchronized
    fun append(timedItems: List<TimedItem>) {
        for (item in timedItems) {
            val builder = batchBuilder
            val event = item.toProto()
            val protoBuilder = builder.protoBuilder
            protoBuilder.copyOnWrite()
            val batch = protoBuilder.instance as EventBatchProto
            val events = EventBatchProto.getEvents(batch)
            // The events list of a built message may be read-only, so it is copied before adding.
            if (!events.isModifiable()) {
                EventBatchProto.setEvents(batch, GeneratedMessageLite.mutableCopy(events))
            }
            EventBatchProto.getEvents(batch).add(event)
            builder.byteSize += event.toByteArray().size
        }
    }
}
