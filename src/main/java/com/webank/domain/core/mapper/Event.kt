/*
 * An event with a type and a category; both its id and its EventPayload may be null.
 */
package com.webank.domain.core.mapper

data class Event(
    val type: EventType,
    val id: String?,
    val category: EventCategory,
    val payload: EventPayload?
)
