/*
 * Serializable value describing one screenshot job for a visit and a visitor, with value equality
 * over all five fields, including its own id.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable
import java.util.Date
import java.util.UUID

class ScreenshotJob(val visitId: String, val visitorId: String, val screenshotId: String, val time: Date, val id: String) : Serializable {
    /**
     * Without an explicit id, a fresh random UUID is used. Two jobs built from the same visit,
     * visitor, screenshot and time are therefore still unequal.
     */
    constructor(visitId: String, visitorId: String, screenshotId: String, time: Date) :
        this(visitId, visitorId, screenshotId, time, UUID.randomUUID().toString())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ScreenshotJob) {
            return false
        }

        if (this.visitId != other.visitId) {
            return false
        }

        if (this.visitorId != other.visitorId) {
            return false
        }

        if (this.screenshotId != other.screenshotId) {
            return false
        }

        if (this.time != other.time) {
            return false
        }

        if (this.id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the same five fields that equals compares, multiplying by 31 at each step, so
        // equal jobs always hash alike.
        var result = visitId.hashCode()
        result = 31 * result + visitorId.hashCode()
        result = 31 * result + screenshotId.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String =
        "ScreenshotJob(visitId=$visitId, visitorId=$visitorId, screenshotId=$screenshotId, time=$time, id=$id)"
}
