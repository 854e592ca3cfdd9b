/*
 * Wraps a SessionImageDAO and exposes it as a public read-only property.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.SessionImageDAO

class SessionImageRepository(
    val sessionImageDao: SessionImageDAO
)
