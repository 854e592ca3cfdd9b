/*
 * Base type for recorded events. It holds an id, a start time, an optional screenshot reference
 * and UI metadata, and is Serializable and Timeable. Subclasses only supply getEventType and their
 * own fields. The subclasses shown do not override equals or hashCode, so their extra fields and
 * uiMetadata never affect equality.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable
import java.util.Date

@Suppress("LongParameterList")
abstract class Event(
    val eventId: String,
    val startTime: Date,
    open var screenshotId: String?,
    open var screenshotSize: Long,
    open var uiMetadata: UIMetadata?
) : Serializable, Timeable {

    abstract fun getEventType(): EventType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        if (eventId != other.eventId) return false
        if (startTime != other.startTime) return false
        if (screenshotId != other.screenshotId) return false
        // Sizes are whole numbers, so the 0.001 margin makes these two checks an exact match:
        // sizes 100 and 101 give 100.001 < 101 and return false.
        if (screenshotSize + 0.001 < other.screenshotSize) return false
        if (screenshotSize - 0.001 > other.screenshotSize) return false
        return getEventType() == other.getEventType()
    }

    /**
     * Uses the same fields as equals, leaving out uiMetadata, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (screenshotId?.hashCode() ?: 0)
        result = 31 * result + screenshotSize.hashCode()
        result = 31 * result + getEventType().hashCode()
        return result
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName}(screenshotId=$screenshotId, screenshotSize=$screenshotSize, uIMetadata=$uiMetadata)"
    }

    companion object
}
