/*
 * Serializable snapshot of one batch of a session: its events, screenshot records, logs, pre-built
 * JSON payload, time range and data version. The constructor stores its arguments in
 * read-only-typed properties through init. Equals and hashCode cover all nine values, and
 * ScreenshotInfo supplies value equality for the screenshot entries.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashSet
import org.json.JSONObject

class SessionChunk(
    visitorId: String,
    visitId: String,
    events: LinkedHashSet<Event>,
    screenshots: HashSet<ScreenshotInfo>,
    logs: Set<Log>,
    val serializedData: JSONObject,
    startTime: Long,
    endTime: Long,
    dataVersion: Int
) : Serializable {
    val visitorId: String
    val visitId: String
    val events: Set<Event>
    val screenshots: Set<ScreenshotInfo>
    val logs: Set<Log>
    val startTime: Long
    val endTime: Long
    val dataVersion: Int

    init {
        this.visitorId = visitorId
        this.visitId = visitId
        // The caller's sets are stored by reference, not copied, so later changes to them show
        // through this chunk and alter its equality and hash.
        this.events = events
        this.screenshots = screenshots
        this.logs = logs
        this.startTime = startTime
        this.endTime = endTime
        this.dataVersion = dataVersion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SessionChunk) {
            return false
        }

        if (this.visitorId != other.visitorId) {
            return false
        }

        if (this.visitId != other.visitId) {
            return false
        }

        // Set equality ignores order, so chunks whose events match but were inserted in a
        // different order compare equal.
        if (this.events != other.events) {
            return false
        }

        if (this.screenshots != other.screenshots) {
            return false
        }

        if (this.logs != other.logs) {
            return false
        }

        // JSONObject does not override equals, so this check passes only for the same instance.
        // Separately built but identical JSON makes two chunks unequal.
        if (this.serializedData != other.serializedData) {
            return false
        }

        if (this.startTime != other.startTime) {
            return false
        }

        if (this.endTime != other.endTime) {
            return false
        }

        if (this.dataVersion != other.dataVersion) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = visitorId.hashCode()
        result = 31 * result + visitId.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + screenshots.hashCode()
        result = 31 * result + logs.hashCode()
        result = 31 * result + serializedData.hashCode()
        // Long hashes fold the high and low 32 bits with XOR. For example, 5000000000 gives 1 xor
        // 705032704, which is 705032705.
        result = 31 * result + java.lang.Long.hashCode(startTime)
        result = 31 * result + java.lang.Long.hashCode(endTime)
        result = 31 * result + Integer.hashCode(dataVersion)
        return result
    }

    override fun toString(): String {
        return "SessionChunk(visitorId=$visitorId, visitId=$visitId, events=$events, screenshots=$screenshots, logs=$logs, serializedData=$serializedData, startTime=$startTime, endTime=$endTime, dataVersion=$dataVersion)"
    }

    /**
     * Screenshot record keyed by md5 and timestamp. Within the chunk's screenshot set, the same
     * md5 at a different time counts as a separate entry.
     */
    class ScreenshotInfo(val md5: String, val timestamp: Date) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ScreenshotInfo) {
                return false
            }
            if (this.md5 != other.md5) {
                return false
            }

            if (this.timestamp != other.timestamp) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = md5.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String {
            return "ScreenshotInfo(md5=$md5, timestamp=$timestamp)"
        }
    }
}
