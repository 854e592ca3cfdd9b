package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

/**
 * Snapshot is mapped once here, so each createEvent call reuses the same mapped value.
 */
internal class ViewLightEvent(
    timestamp: Long,
    private val timestamp2: Long,
    private val viewId: Int,
    viewLight: ViewLight,
) : TimedItem() {
    init {
        this.timestamp = timestamp
    }

    private val snapshot = ViewLightMapper.map(viewLight)

    override fun createEvent(): EventEnvelope {
        val builder = EventEnvelope.newBuilder()
        val viewLightProtoBuilder = ViewLightProto.newBuilder()
        // -1 marks an optional value as absent, so its field is not set
        if (timestamp2 != -1L) {
            viewLightProtoBuilder.setTimestampEndOfBatch(timestamp2)
        }
        if (viewId != -1) {
            viewLightProtoBuilder.setViewId(viewId)
        }
        viewLightProtoBuilder.setTimestamp(timestamp)
        viewLightProtoBuilder.setViewLight(snapshot)
        val viewLightProto = viewLightProtoBuilder.build()
        builder.setViewLight(viewLightProto)
        // Type 1 tags the envelope as carrying the view-light payload just set.
        builder.setType(1)

        return builder.build()
    }

    override fun toString(): String {
        // Builds a new proto on every call.
        return createEvent().toString()
    }
}
