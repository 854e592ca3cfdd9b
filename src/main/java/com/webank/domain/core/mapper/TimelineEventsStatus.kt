/*
 * Booking states of a timeline event: booked, unbooked, pending or cancelled.
 */
package com.webank.domain.core.mapper

import androidx.annotation.Keep

@Keep
enum class TimelineEventsStatus {
    BOOKED,
    UNBOOKED,
    PENDING,
    CANCELLED
}
