/*
 * Works through every stored session, syncing its saved data jobs, its screenshot jobs and its
 * self-monitoring data, in that order. execute gives up when there is no connection. Screenshots
 * are sent only on an unmetered connection or when the transmission mode is ALWAYS. onSyncResult
 * reads each job sync's result, marks sessions partially sent and clears canContinue, which gates
 * every later sync step.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.NetworkConfiguration
import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.configuration.TransmissionMode
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatus
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProvider
import com.dynatrace.android.sessionreplay.core.manager.model.SelfMonitoringFlags
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.core.usecases.session.GetAllSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionPartiallySentUseCase
import com.dynatrace.android.sessionreplay.model.Session

class SyncJobsUseCase(
    private val getAllSessionsUseCase: GetAllSessionsUseCase,
    private val syncSessionDataJobsUseCase: SyncSessionDataJobsUseCase,
    private val syncSessionScreenshotJobsUseCase: SyncSessionScreenshotJobsUseCase,
    private val syncSessionSelfMonitoringDataUseCase: SyncSessionSelfMonitoringDataUseCase,
    private val updateSessionPartiallySentUseCase: UpdateSessionPartiallySentUseCase,
    private val networkStatusProvider: NetworkStatusProvider,
    networkConfig: ConfigurationController,
    tenantConfiguration: ConfigurationController,
) : UseCaseNoParamsNorResult {

    /**
     * Both fields are assigned from ConfigurationController parameters, so that type must
     * implement both configuration interfaces; the two arguments may be the same object.
     */
    private val networkConfig: NetworkConfiguration = networkConfig
    private val tenantConfiguration: TenantConfiguration = tenantConfiguration

    // once a sync is stopped or incomplete, no further jobs are synced by this instance
    private var canContinue = true

    fun execute() {
        val networkStatus = networkStatusProvider.getStatus()
        if (networkStatus == NetworkStatus.NO_CONNECTION) {
            DTLogger.logInfo("Device has no internet connection, ignoring sync.")
            return
        }
        // True only for ALWAYS; then screenshots are synced on any connection that passed the
        // check above, metered ones included.
        val ignoreMeteredNetworkSync =
            networkConfig.getTransmissionMode() == TransmissionMode.ALWAYS

        val sessions = getAllSessionsUseCase.execute()
        // Once canContinue is false, the loop still visits the remaining sessions but skips each
        // sync step, though the metered-connection log still fires for each session.
        sessions.forEach { session ->
            val visitId = session.visitId

            // sync data for this session
            if (canContinue) {
                syncSessionDataJobsUseCase.syncDataJobs(visitId)
                    .also { result -> onSyncResult(result, session) }
            }

            // sync screenshots for this session
            if (networkStatus == NetworkStatus.UNMETERED_CONNECTION || ignoreMeteredNetworkSync) {
                if (canContinue) {
                    syncSessionScreenshotJobsUseCase.syncScreenshotJobs(visitId)
                        .also { result -> onSyncResult(result, session) }
                }
            } else {
                DTLogger.logInfo("Device is on a metered connection, ignoring screenshot sync.")
            }

            if (canContinue) {
                // The self-monitoring result is not read, so it never changes canContinue.
                syncSessionSelfMonitoringDataUseCase.syncSelfMonitoringData(
                    SyncSessionSelfMonitoringDataUseCase.Params(
                        visitId = visitId,
                        selfMonitoringFlags = SelfMonitoringFlags(selfmonitoring = tenantConfiguration.getSelfMonitoringLevel())
                    )
                )
            }
        }
    }

    private fun onSyncResult(
        result: SyncJobsResult,
        session: Session
    ) {
        // Examples: Stopped and Finished(3, 2) clear canContinue, while Finished(3, 3) and
        // Finished(0, 0) keep it.
        when (result) {
            is SyncJobsResult.Stopped -> canContinue = false
            is SyncJobsResult.Finished -> {
                // session is the snapshot read before syncing, so when both the data and the
                // screenshot syncs succeed for a session not yet marked, the update is requested
                // twice.
                if (session.isPartiallySent.not() && result.successJobs > 0) {
                    updateSessionPartiallySentUseCase.updatePartiallySent(
                        UpdateSessionPartiallySentUseCase.Params(
                            session.visitId
                        )
                    )
                }
                if (result.successJobs != result.totalJobs) {
                    canContinue = false
                }
            }
        }
    }
}
