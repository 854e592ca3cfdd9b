/*
 * Wraps an EventDAO and exposes it as a public read-only property.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.EventDAO

class EventRepository(
    val eventDao: EventDAO
)
