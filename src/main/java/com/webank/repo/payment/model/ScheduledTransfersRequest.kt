/*
 * Describes a scheduled-transfer query from a start date and optional cursor, while the deferred
 * flag and the limit of 15 are constants.
 */
package com.webank.repo.payment.model

import java.time.LocalDate

class ScheduledTransfersRequest(
    val startDate: LocalDate,
    val cursor: String?,
) {
    val isDeferred = true

    val limit: Int = 15

    /**
     * Because isDeferred and limit never differ between instances, two requests are equal exactly
     * when start date and cursor match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledTransfersRequest) return false
        if (isDeferred != other.isDeferred) return false
        if (startDate != other.startDate) return false
        if (limit != other.limit) return false
        if (cursor != other.cursor) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts at 1 because isDeferred is always true, then applies result*31+hash for each
        // field; a null cursor adds 0.
        var result = if (isDeferred) 1 else 0
        result = result * 31 + startDate.hashCode()
        result = result * 31 + limit
        result = result * 31 + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ScheduledTransfersRequest(isDeferred=$isDeferred, startDate=$startDate, limit=$limit, cursor=$cursor)"
}
