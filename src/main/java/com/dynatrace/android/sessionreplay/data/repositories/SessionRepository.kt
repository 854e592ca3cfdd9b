package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.SessionDAO

internal class SessionRepository(
    private val sessionDao: SessionDAO
)
