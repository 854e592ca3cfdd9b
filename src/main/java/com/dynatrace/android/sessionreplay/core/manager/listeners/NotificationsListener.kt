/*
 * Bridges agent callbacks into session replay. Initialize starts the lifecycle when replay is
 * enabled. New-session and status callbacks compute the replay parameter through the configuration
 * handler and hand it back through the beacon listener. Server id and configuration updates are
 * forwarded only while the lifecycle is started. A private CurrentSession snapshot is replaced on
 * each new session and cleared when a status change ends recording. The next new session is
 * compared with it to decide between continuing the same visit and starting a fresh one.
 */
package com.dynatrace.android.sessionreplay.core.manager.listeners

import android.app.Application
import com.dynatrace.android.agent.AgentStateListener
import com.dynatrace.android.agent.SrBeaconParamListener
import com.dynatrace.android.agent.conf.Configuration
import com.dynatrace.android.agent.conf.PrivacyRules
import com.dynatrace.android.agent.conf.ReplayConfiguration
import com.dynatrace.android.agent.conf.ServerConfiguration
import com.dynatrace.android.agent.data.Session
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationWrapper
import com.dynatrace.android.sessionreplay.core.manager.ConfigurationHandler
import com.dynatrace.android.sessionreplay.core.manager.ConfigurationHandlerImpl
import com.dynatrace.android.sessionreplay.core.manager.LifecycleHandler
import com.dynatrace.android.sessionreplay.core.manager.LifecycleStateMachine
import com.dynatrace.android.sessionreplay.core.manager.SrParamCalculator
import com.dynatrace.android.sessionreplay.core.manager.StopCleanConfig
import com.dynatrace.android.sessionreplay.core.manager.model.ReplayServerConfig
import com.dynatrace.android.sessionreplay.core.manager.model.SelfMonitoringFlags

/**
 * [AgentStateListener] implementation to trigger
 * callbacks to the [ConfigurationHandler].
 */
internal class NotificationsListener(
    lifecycleHandler: LifecycleStateMachine,
    configHandler: ConfigurationHandlerImpl,
) : AgentStateListener {

    /**
     * The constructor takes concrete types, but the listener keeps them only through their
     * interfaces, so only interface members are used below.
     */
    private val lifecycleHandler: LifecycleHandler = lifecycleHandler
    private val configurationHandler: ConfigurationHandler = configHandler

    /**
     * Null until the first new session, and reset to null when a status change stops recording.
     */
    private var currentSession: CurrentSession? = null

    override fun initialize(
        context: Application,
        agentConf: Configuration,
        serverConfiguration: ServerConfiguration,
        privacyRules: PrivacyRules
    ) {
        // When replay is disabled in the agent configuration, nothing is started, and later
        // callbacks that check isStarted return early.
        if (agentConf.sessionReplayEnabled) {
            val configWrapper = ConfigurationWrapper(
                configuration = agentConf,
            )

            lifecycleHandler.start(context, configWrapper)
        }
    }

    override fun onNewSessionStarted(conf: ServerConfiguration, session: Session, agentId: Int, listener: SrBeaconParamListener) {
        // The parameter request is issued before any lifecycle decision below, whether or not
        // recording then continues.
        configurationHandler.notifyConfiguration(SrParamCalculator.NotificationType.NEW_SESSION, conf, session) { _, srParameter ->
            listener.onSrParameterCalculated(session, srParameter)
        }

        // save some details about the current SR session
        val previousVisitorId = currentSession?.visitorId
        // The previous identifiers are read before currentSession is replaced, and the comparison
        // below relies on this order.
        val previousSessionId = currentSession?.sessionId
        val previousSequenceNumber = currentSession?.sequenceNumber
        // Opt-in here is read from the session's privacy settings, whereas the status-change path
        // reads it from the replay configuration.
        val crashReplayOptIn: Boolean = session.privacyRules.privacySettings.crashReplayOptIn
        // currentSession is replaced even when the lifecycle is not started or the user has not
        // opted in.
        currentSession = CurrentSession(
            visitorId = session.visitorId,
            sessionId = session.sessionId,
            sequenceNumber = 0 /* user always starts with sequence = 0 */,
            serverId = agentId,
            crashReplayOptIn = crashReplayOptIn,
        )

        // Recording continues only if the lifecycle is running and the user opted in. Otherwise
        // replay stops without cleaning configuration (StopCleanConfig.NONE). On continuation, the
        // same visitor and session ids keep the existing session. Any other pair, including a
        // first session with null previous ids, starts a new one at sequence 0.
        if (lifecycleHandler.isStarted && crashReplayOptIn) {
            DTLogger.logInfo("New session started: visitorId=${session.visitorId}, sessionId=${session.sessionId}, sequenceNumber=0, serverId=$agentId")
            // we need to ensure Idle state first
            lifecycleHandler.ensureIdle()
            // we need to check if this session is compatible with the current session
            if (previousVisitorId == session.visitorId && previousSessionId == session.sessionId) {
                if (previousSequenceNumber != 0) {
                    configurationHandler.updateVisitId(session.visitorId, session.sessionId, 0)
                }
            } else {
                // we start a new session with sequence number as 0
                configurationHandler.startSession(session.visitorId, session.sessionId, 0)
            }
            // Reached on both the same-session and the new-session branches.
            configurationHandler.updateServerId(agentId)
        } else {
            lifecycleHandler.stop(StopCleanConfig.NONE)
        }
    }

    override fun onServerIdChanged(agentId: Int) {
        if (!lifecycleHandler.isStarted) {
            return
        }

        DTLogger.logInfo("Server id changed: $agentId")
        configurationHandler.updateServerId(agentId)
    }

    override fun onConfigurationReceived(serverConfiguration: ServerConfiguration) {
        if (!lifecycleHandler.isStarted) {
            return
        }

        DTLogger.logInfo("New configuration received: $serverConfiguration")

        val replayConf: ReplayConfiguration = serverConfiguration.replayConfiguration
        configurationHandler.saveServerConfiguration(
            ReplayServerConfig(
                serverConfiguration.serverId,
                replayConf.retentionTime,
                serverConfiguration.maxBeaconSizeKb,
                replayConf.protocolVersion,
                SelfMonitoringFlags(replayConf.selfMonitoring),
            )
        )
    }

    /**
     * Ignores status changes for any session the configuration handler does not treat as current.
     * It saves the server configuration without the isStarted check used by
     * onConfigurationReceived.
     */
    override fun onSessionStatusChanged(rumSession: Session, conf: ServerConfiguration, listener: SrBeaconParamListener) {
        if (!configurationHandler.isCurrentSession(rumSession)) {
            return
        }

        val replayConf: ReplayConfiguration = conf.replayConfiguration

        configurationHandler.saveServerConfiguration(
            ReplayServerConfig(
                conf.serverId,
                replayConf.retentionTime,
                conf.maxBeaconSizeKb,
                replayConf.protocolVersion,
                SelfMonitoringFlags(replayConf.selfMonitoring),
            )
        )

        configurationHandler.notifyConfiguration(SrParamCalculator.NotificationType.STATUS_CHANGED, conf, rumSession) { sessionStateConfig, srParameter ->
            listener.onSrParameterCalculated(rumSession, srParameter)
        }

        // Recording continues only when the session is active, recording is running and crash
        // replay is opted in. Any other combination clears currentSession and stops with CURRENT
        // cleanup.
        val stateSwitched: Boolean = rumSession.isActive()
        val crashReplayOptIn: Boolean = replayConf.crashReplayOptIn

        // stop SR if the session is no longer active. this is a stop current
        if (stateSwitched &&
            lifecycleHandler.isRecording() &&
            crashReplayOptIn
        ) {
            configurationHandler.updateCurrentSessionState()
        } else {
            // no longer valid session
            currentSession = null

            lifecycleHandler.stop(StopCleanConfig.CURRENT)
        }
    }

    /**
     * Internal representation of the current visitId
     */
    private data class CurrentSession(
        val visitorId: Long,
        val sessionId: Long,
        val sequenceNumber: Int?,
        val serverId: Int,
        val crashReplayOptIn: Boolean,
    )
}
