package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.EventDAO

internal class EventRepository(
    private val eventDao: EventDAO
)
