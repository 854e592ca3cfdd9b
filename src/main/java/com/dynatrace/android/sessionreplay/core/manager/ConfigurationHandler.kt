/*
 * Declares the session-replay configuration operations. They match a RUM session against the
 * tracked session, start sessions and re-identify them by visit id, and compute the SR parameter
 * from a server configuration. They also persist the server id, the server configuration and the
 * session state.
 */
package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.agent.conf.ServerConfiguration
import com.dynatrace.android.agent.data.Session
import com.dynatrace.android.sessionreplay.core.manager.model.ReplayServerConfig
import com.dynatrace.android.sessionreplay.core.manager.model.SessionStateConfiguration

internal interface ConfigurationHandler {
    fun isCurrentSession(rumSession: Session): Boolean
    fun updateVisitId(id: Long, apId: Long, sequenceIdx: Int?)
    fun notifyConfiguration(
        type: SrParamCalculator.NotificationType,
        configuration: ServerConfiguration,
        rumSession: Session,
        newSessionReceived: (SessionStateConfiguration, String) -> Unit
    )

    fun startSession(id: Long, apId: Long, sequenceIdx: Int?)
    fun updateServerId(serverId: Int)
    fun saveServerConfiguration(config: ReplayServerConfig)
    fun updateCurrentSessionState()
}
