package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

/**
 * Snapshot is mapped once here, so each toProto call reuses the same mapped value.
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

    override fun toProto(): EventEnvelope {
        val builder = EventEnvelope.newBuilder()
        val viewLightProtoBuilder = ViewLightProto.newBuilder()
        // -1 marks an optional value as absent, so neither its field nor its presence bit is set
        if (timestamp2 != -1L) {
            viewLightProtoBuilder.copyOnWrite()
            val proto = viewLightProtoBuilder.instance as ViewLightProto
            // Presence bit 1 marks timestamp2 as set and bit 2 marks viewId, so a reader can tell
            // a set value from the default.
            ViewLightProto.setBitField(proto, ViewLightProto.getBitField(proto) or 1)
            ViewLightProto.setTimestamp2(proto, timestamp2)
        }
        if (viewId != -1) {
            viewLightProtoBuilder.copyOnWrite()
            val proto = viewLightProtoBuilder.instance as ViewLightProto
            ViewLightProto.setBitField(proto, ViewLightProto.getBitField(proto) or 2)
            ViewLightProto.setViewId(proto, viewId)
        }
        // copyOnWrite comes before each direct write to the builder's instance, so an already
        // built message is never changed.
        viewLightProtoBuilder.copyOnWrite()
        ViewLightProto.setTimestamp(viewLightProtoBuilder.instance as ViewLightProto, timestamp)
        viewLightProtoBuilder.copyOnWrite()
        ViewLightProto.setSnapshot(viewLightProtoBuilder.instance as ViewLightProto, snapshot)
        val viewLightProto = viewLightProtoBuilder.build() as ViewLightProto
        builder.copyOnWrite()
        val envelope = builder.instance as EventEnvelope
        EventEnvelope.setViewLight(envelope, viewLightProto)
        // Event case 1 tags the envelope as carrying the view-light payload just set.
        EventEnvelope.setEventCase(envelope, 1)

        return builder.build() as EventEnvelope
    }

    override fun toString(): String {
        // Builds a new proto on every call.
        return toProto().toString()
    }
}
