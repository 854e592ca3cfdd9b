/*
 * Contract for a session timer that callers expire, reset, pause and resume, observing navigation
 * events as a Flow.
 */
package com.webank.utils.session

import com.webank.core.NavigationEvent
import kotlinx.coroutines.flow.Flow

interface SessionTimerHandler{
    fun expireSession()
    fun resetSession()
    fun getNavigationEvents(): Flow<NavigationEvent>
    fun pauseTimer()
    fun resumeTimer()
}
