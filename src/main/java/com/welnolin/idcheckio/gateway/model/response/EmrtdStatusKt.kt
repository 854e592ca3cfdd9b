/*
 * Sorts eMRTD statuses into "available" and "unavailable" groups; a null status and
 * CANNOT_GENERATE_KEY fall into neither.
 */
@file:JvmName("EmrtdStatusKt")

package com.welnolin.idcheckio.gateway.model.response

internal fun EmrtdStatus?.isEmrtdStatusConsideredAvailable(): Boolean {
    return when (this) {
        // OTHER_SIDE_NEEDED counts as available here, and a null receiver returns false.
        EmrtdStatus.AVAILABLE, EmrtdStatus.OTHER_SIDE_NEEDED -> true
        else -> false
    }
}

internal fun EmrtdStatus?.isEmrtdStatusConsideredUnavailable(): Boolean {
    return when (this) {
        EmrtdStatus.UNAVAILABLE,
        EmrtdStatus.DEVICE_BLACKLISTED,
        EmrtdStatus.DOCUMENT_BLACKLISTED,
        EmrtdStatus.NO_CHIP_ON_DOCUMENT -> true
        else -> false
    }
}
