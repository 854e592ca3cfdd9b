package com.solraren.android.sdk

internal class EventBatcher {
    val maxBatchBytes = 1024 * 1024 / 2 // 512KB
    var batchBuilder = EventBatchBuilder()

    /**
     * Holds the lock so that concurrent appends can't interleave the add and the
     * byteSize update.
     */
    @Synchronized
    fun append(timedItems: List<TimedItem>) {
        for (item in timedItems) {
            val builder = batchBuilder
            val event = item.createEvent()
            builder.protoBuilder.addEvents(event)
            builder.byteSize += event.toByteArray().size
        }
    }
}
