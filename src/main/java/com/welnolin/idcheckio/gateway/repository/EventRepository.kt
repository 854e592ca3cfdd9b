/*
 * Contract for a login call and for sending an EventLog with a token.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.sdk.service.event.EventLog

interface EventRepository {
    suspend fun login() : Result
    suspend fun sendEventLog(eventLog: EventLog, token: String) : Result
}
