/*
 * Wraps a LogDAO and exposes it as a public read-only property.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.LogDAO

class LogRepository(
    val logDao: LogDAO
)
