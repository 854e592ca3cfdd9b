/*
 * Turns session events and server-configuration events into persistence tasks and tracking-state
 * changes for session replay. Most operations defer their work to the ContextExecutor, which
 * supplies a Context that is passed to the TaskManager together with a typed Task and its
 * parameters. The shared TrackingState.sessionId holds the current visit id string: startSession
 * sets it, updateVisitId replaces it, and crash-state updates read it. notifyConfiguration runs
 * synchronously and hands a built SessionStateConfiguration and the computed SR parameter to a
 * callback. startSession also asks the UI tracker for an initial view snapshot and forwards it to
 * the tracking observer.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.graphics.Bitmap
import com.dynatrace.android.agent.conf.ServerConfiguration
import com.dynatrace.android.agent.data.Session
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.TrackingState
import com.dynatrace.android.sessionreplay.core.VisitIdHelper
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskManager
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.core.manager.model.ReplayServerConfig
import com.dynatrace.android.sessionreplay.core.manager.model.SessionStateConfiguration
import com.dynatrace.android.sessionreplay.core.observer.TrackingObserverProvider
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.configuration.SaveServerConfigurationUseCase
import com.dynatrace.android.sessionreplay.core.usecases.configuration.SaveServerIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionStateUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionVisitIdUseCase
import com.dynatrace.android.sessionreplay.model.SessionState
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata
import com.dynatrace.android.sessionreplay.tracking.request.UIRequest
import com.dynatrace.android.sessionreplay.tracking.request.UIResponse
import java.util.Date

internal class ConfigurationHandlerImpl(
    private val contextExecutor: ContextExecutor,
    private val trackingState: TrackingState,
    private val taskManager: TaskManager,
    private val trackingObserverProvider: TrackingObserverProvider,
    private val deviceResolutionProvider: DeviceResolutionProvider,
    private val sessionStateConfigBuilder: SessionStateConfiguration.Builder,
    internal var sessionStateCalculator: SessionStateCalculator,
    private val srParamCalculator: SrParamCalculator
) : ConfigurationHandler {

    /**
     * Builds the id string with the sequence index fixed at 0 and compares it with the tracked
     * session id.
     */
    override fun isCurrentSession(rumSession: Session) =
        VisitIdHelper(rumSession.visitorId, rumSession.sessionId, 0).toIdString() == trackingState.sessionId

    override fun updateVisitId(
        id: Long,
        apId: Long,
        sequenceIdx: Int?
    ) {
        // The visit id is built before the null check, but when no session is tracked the method
        // returns without logging or queuing anything.
        val visitId = VisitIdHelper(id, apId, sequenceIdx).toIdString()
        val sessionId = trackingState.sessionId ?: return
        DTLogger.logInfo("Update new session with visit id $visitId")
        // The old id is captured at call time. Inside the callback the rename task is queued
        // first, and only then is the tracked id switched, so TrackingState keeps reporting the
        // old id until the executor runs.
        contextExecutor.execute {
            val params = UpdateSessionVisitIdUseCase.Params(oldVisitId = sessionId, newVisitId = visitId)
            taskManager.enqueueTask(
                it,
                Task(TaskType.UPDATE_VISIT_ID, params)
            )
            trackingState.sessionId = visitId
        }
    }

    /**
     * This function will compute the SR parameter relative to the SR configuration received.
     *
     * The SR will be computed according to the current [SessionStateConfiguration]
     *
     * @param type - [SrParamCalculator.NotificationType] of the notification.
     * @param configuration - [ServerConfiguration] holding the replay configuration.
     * @param rumSession - [Session] whose settings are part of the [SessionStateConfiguration].
     * @param newSessionReceived - Callback with the [SessionStateConfiguration] and the SR parameter.
     */
    override fun notifyConfiguration(
        type: SrParamCalculator.NotificationType,
        configuration: ServerConfiguration,
        rumSession: Session,
        newSessionReceived: (SessionStateConfiguration, String) -> Unit
    ) {
        val sessionReplayConfig = configuration.replayConfiguration
        val fullSessionConfigReceived = configuration.fullServerConfiguration
        // This local value shadows the configuration parameter. Traffic control is clamped to
        // 0..100: 40 stays 40, -5 becomes 0 and 150 becomes 100. The dice result comes from the
        // shared builder, not from the server.
        val configuration = SessionStateConfiguration(
            screenRecordOptIn = rumSession.privacyRules.privacySettings.replayOptIn,
            capture = sessionReplayConfig.screenCaptureEnabled,
            trimCrashOptIn = sessionReplayConfig.trimCrashEnabled,
            crashEnabled = sessionReplayConfig.crashReportingEnabled,
            fullSessionConfigReceived = fullSessionConfigReceived,
            trafficControlPercentage =
            when (val trafficControlValue = sessionReplayConfig.trafficControlPercentage) {
                in 0..100 -> trafficControlValue
                in Int.MIN_VALUE..0 -> 0
                else -> 100
            },
            diceResult = sessionStateConfigBuilder.diceResult
        )
        // The SR parameter depends on the notification type and the clamped configuration, and the
        // callback receives both on the caller's thread.
        val srParam = srParamCalculator.getSrParameter(type, configuration)
        newSessionReceived(configuration, srParam)
    }

    override fun startSession(id: Long, apId: Long, sequenceIdx: Int?) {
        contextExecutor.execute {
            // The emergency-stop reset is queued before the NEW_SESSION task, so the task manager
            // receives it first.
            taskManager.enqueueTask(
                it,
                Task(TaskType.RESET_EMERGENCY_STOP_STATUS, UseCase.EmptyParams)
            )

            val deviceInfo = deviceResolutionProvider.resolveDeviceResolution(it)
            val visitIdHelper = VisitIdHelper(id, apId, sequenceIdx)
            val sessionId = visitIdHelper.toIdString()
            // The session starts in RECORDING state, with width and height taken from the resolved
            // device resolution. The numeric id is its first field and the visit id string its
            // second.
            val session = com.dynatrace.android.sessionreplay.model.Session(
                id.toString(),
                sessionId,
                deviceInfo.width,
                deviceInfo.height,
                false,
                false,
                null,
                SessionState.RECORDING
            )
            // The tracked id switches to the new visit id before the NEW_SESSION task is queued.
            trackingState.sessionId = sessionId
            DTLogger.logInfo("Starting new session with visit id: $sessionId")
            val task = Task(TaskType.NEW_SESSION, session)
            taskManager.enqueueTask(it, task)
            val request = UIRequest()
            // When tracking is disabled, a NO_VIEW_METADATA error response is built so that a
            // warning gets logged. When no request tracker is available, the response is null and
            // the snapshot step is skipped silently.
            val response = if (!TrackingManager.enabled.get()) {
                UIResponse(error = UIResponse.Error.NO_VIEW_METADATA)
            } else {
                TrackingManager.trackerFactory.getRequestTracker()?.processRequest(request)
            }
            if (response != null) {
                val error = response.error
                // A successful response without view metadata produces no event. When metadata is
                // present, the bitmap may still be null.
                if (error == null) {
                    response.viewMetadata?.let { viewMeta ->
                        createNewSessionEvent(viewMeta, response.bitmap)
                    }
                } else {
                    DTLogger.logWarning(error.message)
                }
            }
        }
    }

    override fun updateServerId(serverId: Int) {
        contextExecutor.execute { context ->
            val params = SaveServerIdUseCase.Params(serverId)
            taskManager.enqueueTask(context, Task(TaskType.SAVE_SERVER_ID, params))
        }
    }

    /**
     * Copies each config field into the use-case parameters and unwraps the nested self-monitoring
     * flag.
     */
    override fun saveServerConfiguration(config: ReplayServerConfig) {
        contextExecutor.execute { context ->
            val params = SaveServerConfigurationUseCase.Params(
                serverId = config.serverId,
                retentionTimeInMinutes = config.retentionTimeInMinutes,
                maxBeaconSizeKb = config.maxBeaconSizeKb,
                dataProtocolVersion = config.dataProtocolVersion,
                selfMonitoring = config.selfMonitoring.selfmonitoring
            )
            taskManager.enqueueTask(context, Task(TaskType.SAVE_SERVER_CONFIG, params))
        }
    }

    override fun updateCurrentSessionState() {
        val newSessionType = SessionState.TRIM_CRASH
        // The state is always TRIM_CRASH. The session id is read when the callback runs, not at
        // call time, and nothing is queued if no session is tracked at that moment.
        contextExecutor.execute { context ->
            val currentSessionId = trackingState.sessionId ?: return@execute
            val params =
                UpdateSessionStateUseCase.Params(currentSessionId, newSessionType)
            val task = Task(TaskType.UPDATE_STATE, params)
            taskManager.enqueueTask(context, task)
        }
    }

    /**
     * Forwards the snapshot to the current tracking observer, stamped with a new Date taken when
     * it is forwarded.
     */
    private fun createNewSessionEvent(
        viewMeta: ViewMetadata,
        bitmap: Bitmap?
    ) {
        trackingObserverProvider.trackingObserver.onViewUpdate(Date(), viewMeta, bitmap)
    }
}
