/*
 * Serializable session record carrying the device size, send and crash flags, the last event time
 * and a state, plus a mutable insertion-ordered set of events.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable

class Session(val visitorId: String, val visitId: String, val deviceHeight: Int, val deviceWidth: Int, val isPartiallySent: Boolean, val didCrash: Boolean , val lastEventTimestamp: Long?, val sessionState: SessionState) : Serializable {
    /**
     * Insertion-ordered set. Adding an event that is already present, as judged by Event's
     * equality, leaves the order unchanged.
     */
    val events: LinkedHashSet<Event> = LinkedHashSet<Event>()
    /**
     * Holds the same set object as events, not a duplicate, so changes made through either name
     * are seen by both.
     */
    val eventsCopy: LinkedHashSet<Event> = events

    /**
     * Equality covers only the constructor fields and ignores events, so sessions that differ only
     * in their recorded events are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Session) {
            return false
        }
        if (this.visitorId != other.visitorId) {
            return false
        }
        if (this.visitId != other.visitId) {
            return false
        }
        if (this.deviceHeight != other.deviceHeight) {
            return false
        }
        if (this.deviceWidth != other.deviceWidth) {
            return false
        }
        if (this.isPartiallySent != other.isPartiallySent) {
            return false
        }
        if (this.didCrash != other.didCrash) {
            return false
        }
        if (this.lastEventTimestamp != other.lastEventTimestamp) {
            return false
        }
        if (this.sessionState != other.sessionState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = visitorId.hashCode()
        result = 31 * result + visitId.hashCode()
        result = 31 * result + deviceHeight
        result = 31 * result + deviceWidth
        result = 31 * result + (if (isPartiallySent) 1 else 0)
        result = 31 * result + (if (didCrash) 1 else 0)
        // A null last event time contributes 0 to the hash, so two sessions with no last event
        // time hash alike on this field.
        result = 31 * result + (lastEventTimestamp?.hashCode() ?: 0)
        result = 31 * result + sessionState.hashCode()
        return result
    }

    override fun toString(): String = "Session(visitorId=$visitorId, visitId=$visitId, deviceHeight=$deviceHeight, deviceWidth=$deviceWidth, isPartiallySent=$isPartiallySent, didCrash=$didCrash, lastEventTimestamp=$lastEventTimestamp, sessionState=$sessionState)"
}
