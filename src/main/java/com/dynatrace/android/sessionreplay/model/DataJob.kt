/*
 * Holds a versioned byte payload tied to a visit id. The version defaults to 1 and the id to a
 * random UUID string. Equality and hashing compare the array contents, so two jobs with equal
 * bytes and fields count as equal.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Arrays
import java.util.UUID.randomUUID

class DataJob(
    val version: Int = 1,
    val data: ByteArray,
    val visitId: String,
    val id: String = randomUUID().toString()
) {

    // Compares the payload by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataJob) return false
        if (version != other.version) return false
        if (!Arrays.equals(data, other.data)) return false
        if (visitId != other.visitId) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Mirrors equals field by field using the 31-multiplier scheme; Arrays.hashCode keeps equal
     * array contents mapping to equal hashes.
     */
    override fun hashCode(): Int {
        var result = version
        result = 31 * result + Arrays.hashCode(data)
        result = 31 * result + visitId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
