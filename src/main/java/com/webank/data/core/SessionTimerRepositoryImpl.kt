/*
 * Exposes session-timer navigation events by returning the SessionTimerHandler flow unchanged.
 */
package com.webank.data.core

import com.webank.core.NavigationEvent
import com.webank.utils.session.SessionTimerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SessionTimerRepositoryImpl @Inject constructor(
    private val sessionTimerHandler: SessionTimerHandler
) : SessionTimerRepository {

    /**
     * There is no mapping or filtering, so each collector sees exactly what the handler's flow
     * emits.
     */
    override fun observeNavigationEvents(): Flow<NavigationEvent> =
        sessionTimerHandler.getNavigationEvents()
}
