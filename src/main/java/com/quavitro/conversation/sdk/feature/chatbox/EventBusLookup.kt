package com.quavitro.conversation.sdk.feature.chatbox

import com.quavitro.conversation.sdk.utility.EventBus

internal abstract class EventBusLookup {

    companion object {

        /**
         * Returns the entry registered in [EventBus] under [eventId].
         *
         * @throws NullPointerException if there is no such entry
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        internal fun <T> getEvent(eventId: String): T {
            // The cast is unchecked, so a wrong T fails only where the result is used, with a
            // ClassCastException.
            return EventBus.jobs[eventId]!! as T
        }
    }
}
