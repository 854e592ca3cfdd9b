package com.webank.data.core

import com.webank.core.NavigationEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for handling session timer navigation events.
 */
interface SessionTimerRepository {

    /**
     * Observes navigation events from the session timer.
     *
     * @return A [Flow] of [NavigationEvent] emitted by the session timer.
     */
    fun observeNavigationEvents(): Flow<NavigationEvent>
}
