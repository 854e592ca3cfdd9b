/*
 * Pairs a beacon byte array with a list of self-monitoring entries. Equality is defined by the
 * bytes' content.
 */
package com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.model

import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData

data class SelfMonitoringBeaconWithDataList(
    val beacon: ByteArray,
    val dataList: List<SelfMonitoringSerializedData>,
) {
    /**
     * Yields an empty byte array and an empty list.
     */
    constructor() : this(ByteArray(0), listOf())

    /**
     * A data class would compare ByteArray properties by reference, so this override uses
     * contentEquals. Two instances with equal bytes and equal lists are then equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelfMonitoringBeaconWithDataList

        if (!beacon.contentEquals(other.beacon)) return false
        if (dataList != other.dataList) return false

        return true
    }

    /**
     * Uses contentHashCode so that hashes agree with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = beacon.contentHashCode()
        result = 31 * result + dataList.hashCode()
        return result
    }
}
