package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.SessionImageDAO

internal class SessionImageRepository(
    private val sessionImageDao: SessionImageDAO
)
