/*
 * Wraps an app move to the foreground or background as a timed item and builds an event envelope
 * around a transition proto. The constructor's timestamp goes into the inherited field, which
 * createEvent then copies into the proto.
 */
package com.solraren.android.sdk

internal class AppTransitionEvent(
    timestamp: Long,
    private val transition: TransitionState,
) : TimedItem() {

    init {
        this.timestamp = timestamp
    }

    override fun createEvent(): EventEnvelope {
        val eventBuilder = EventEnvelope.newBuilder()

        val transitionBuilder = TransitionEventProto.newBuilder()
        transitionBuilder.setTimestamp(timestamp)

        val transitionType: TransitionEventProto.TransitionType = when (transition) {
            TransitionState.BACKGROUND -> TransitionEventProto.TransitionType.TRANSITION_BACKGROUND
            TransitionState.FOREGROUND -> TransitionEventProto.TransitionType.TRANSITION_FOREGROUND
        }

        transitionBuilder.setTransitionValue(transitionType.number)
        val transitionEvent = transitionBuilder.build()

        eventBuilder.setTransitionEvent(transitionEvent)
        eventBuilder.setType(7)

        return eventBuilder.build()
    }

    /**
     * Builds a fresh envelope on every call, so the text always shows the current field values.
     */
    override fun toString() = createEvent().toString()
}
