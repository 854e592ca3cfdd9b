/*
 * Maps timeline DTOs from the data layer into domain timeline events, parsing the date string into
 * a ZonedDateTime and turning status, type and category strings into enum constants, with
 * fallbacks for unmatched strings.
 */
package com.webank.domain.core.converters

import com.webank.data.account.timeline.TimelineEventDto
import com.webank.domain.core.mapper.Amount
import com.webank.domain.core.mapper.Event
import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventPayload
import com.webank.domain.core.mapper.EventType
import com.webank.domain.core.mapper.TimelineEvent
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus
import com.webank.domain.core.mapper.Transaction
import org.threeten.bp.ZonedDateTime

/**
 * ZonedDateTime.parse throws if the date string is not a valid zoned date-time, and a null
 * transaction or event stays null in the result.
 */
internal fun TimelineEventDto.toTimelineEvent(): TimelineEvent {
    return TimelineEvent(
        id = id,
        date = ZonedDateTime.parse(date),
        transaction = transaction?.let {
            // Strings match enum constants by exact, case-sensitive name, so "booked" falls back
            // to BOOKED and an unknown type falls back to OTHERS, while foreignAmount is set only
            // when the DTO has a foreign amount.
            Transaction(
                label = it.label,
                status = TimelineEventsStatus.values().find { value ->
                    value.name == it.status
                } ?: TimelineEventsStatus.BOOKED,
                type = TimelineEventType.values().find { value ->
                    value.name == it.type
                } ?: TimelineEventType.OTHERS,
                exchangeRate = it.exchangeRate,
                amount = Amount(it.localAmountAndCurrency.amount, it.localAmountAndCurrency.currency),
                foreignAmount = it.foreignAmountAndCurrency?.let { amount ->
                    Amount(amount.amount, amount.currency)
                }
            )
        },
        event = event?.let {
            // An unmatched type falls back to OTHERS and an unmatched category to OTHER, while a
            // payload is built only when a card id is present.
            Event(
                type = it.type.let { type ->
                    EventType.values().find { eventType -> eventType.name == type }
                } ?: EventType.OTHERS,
                id = it.id,
                category = it.category.let { category ->
                    EventCategory.values().find { innerCategory -> innerCategory.name == category }
                } ?: EventCategory.OTHER,
                payload = it.payload?.card?.id?.let { id ->
                    EventPayload(id)
                }
            )
        }
    )
}
