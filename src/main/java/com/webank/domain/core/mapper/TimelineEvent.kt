package com.webank.domain.core.mapper

import org.threeten.bp.ZonedDateTime

/**
 * One dated timeline entry whose transaction and event are both nullable.
 */
data class TimelineEvent(
    val id: String,
    val date: ZonedDateTime,
    val transaction: Transaction?,
    val event: Event?
)
