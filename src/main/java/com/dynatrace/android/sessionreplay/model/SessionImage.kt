/*
 * Serializable link between a visit, a screenshot and an image id. Equality and hash use all three
 * strings, so any differing id makes two images unequal.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.Serializable

class SessionImage(val visitId: String, val screenshotId: String, val id: String) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionImage) {
            return false
        }
        if (this.visitId != other.visitId) {
            return false
        }
        if (this.screenshotId != other.screenshotId) {
            return false
        }
        return this.id == other.id
    }

    override fun hashCode(): Int {
        // Folds the three ids in the order that equals checks them, with 31 as the multiplier, so
        // equal images get equal hashes.
        var result = visitId.hashCode()
        result = 31 * result + screenshotId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionImage(visitId=$visitId, screenshotId=$screenshotId, id=$id)"
    }
}
