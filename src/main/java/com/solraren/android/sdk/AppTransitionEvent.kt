package com.solraren.android.sdk

import com.google.protobuf.GeneratedMessageLite

internal class AppTransitionEvent(
    timestamp: Long,
    private val transition: TransitionState,
) : TimedItem() {

    init {
        this.timestamp = timestamp
    }

    override fun createEvent(): EventEnvelope {
        val eventBuilder: GeneratedMessageLite.Builder<*, *> = EventEnvelope.newBuilder()

        val transitionBuilder: GeneratedMessageLite.Builder<*, *> = TransitionEventProto.newBuilder()
        // Protobuf-lite builders must copyOnWrite before each direct write to instance, so the
        // builder's own message is changed rather than a shared one.
        transitionBuilder.copyOnWrite()
        TransitionEventProto.setTimestamp(transitionBuilder.instance as TransitionEventProto, timestamp)

        // No else branch, so a new TransitionState value must be mapped here before this compiles.
        val transitionType: TransitionEventProto.TransitionType = when (transition) {
            TransitionState.BACKGROUND -> TransitionEventProto.TransitionType.TRANSITION_BACKGROUND
            TransitionState.FOREGROUND -> TransitionEventProto.TransitionType.TRANSITION_FOREGROUND
        }

        transitionBuilder.copyOnWrite()
        TransitionEventProto.setTransitionValue(
            transitionBuilder.instance as TransitionEventProto,
            transitionType.number,
        )
        val transitionEvent = transitionBuilder.build() as TransitionEventProto

        eventBuilder.copyOnWrite()
        val event = eventBuilder.instance as EventEnvelope
        EventEnvelope.setTransitionEvent(event, transitionEvent)
        EventEnvelope.setKind(event, 7)

        return eventBuilder.build() as EventEnvelope
    }

    /**
     * Builds a full envelope on every call.
     */
    override fun toString() = createEvent().toString()
}
