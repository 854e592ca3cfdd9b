package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.LogDAO

internal class LogRepository(
    private val logDao: LogDAO
)
