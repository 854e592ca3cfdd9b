/*
 * Wraps the single non-null id string that an Event can carry.
 */
package com.webank.domain.core.mapper

data class EventPayload(
    val id: String
)
