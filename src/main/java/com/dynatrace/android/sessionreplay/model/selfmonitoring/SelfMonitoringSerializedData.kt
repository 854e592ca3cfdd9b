/*
 * Holds one serialized self-monitoring record, together with its visit id, creation time and type.
 */
package com.dynatrace.android.sessionreplay.model.selfmonitoring

data class SelfMonitoringSerializedData(
    val visitId: String?,
    val creationTime: Long,
    val data: String,
    val type: SelfMonitoringType
) {
    /**
     * Because it is declared in the class body, equals, hashCode and copy ignore it, and copy
     * resets it to 0.
     */
    var counter: Int = 0
}
