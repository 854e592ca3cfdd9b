/*
 * Wraps a SessionDAO and exposes it as a public read-only property.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.SessionDAO

class SessionRepository(
    val sessionDAO: SessionDAO
)
