package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.LogDAO

class LogRepository(
    private val logDao: LogDAO
)
