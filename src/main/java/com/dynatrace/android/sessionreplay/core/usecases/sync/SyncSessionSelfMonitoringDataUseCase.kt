/*
 * Sends a visit's pending self-monitoring records when bit 1 of the flags is set. It packs the
 * records into beacons, sends them in order, and deletes each beacon's records once that beacon is
 * sent. Only a send failure that the error handler maps to STOP_ERROR returns Error(STOP_ERROR).
 * Read failures, build failures, empty data and other send failures all end in Success(Unit), so
 * callers see only the stop case.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandlerImpl
import com.dynatrace.android.sessionreplay.core.manager.model.SelfMonitoringFlags
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.BuildBeaconFromSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.SendBeaconUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.model.BeaconResult
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.DeleteSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.GetSessionSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.model.Result

class SyncSessionSelfMonitoringDataUseCase(
    private val getSessionSelfMonitoringDataUseCase: GetSessionSelfMonitoringDataUseCase,
    private val buildBeaconFromSelfMonitoringDataUseCase: BuildBeaconFromSelfMonitoringDataUseCase,
    private val deleteSelfMonitoringDataUseCase: DeleteSelfMonitoringDataUseCase,
    private val sendBeaconUseCase: SendBeaconUseCase,
    private val sessionErrorHandler: SessionErrorHandlerImpl
) : UseCase<SyncSessionSelfMonitoringDataUseCase.Params, Result<Unit, BeaconResult>> {

    data class Params(
        val visitId: String,
        val selfMonitoringFlags: SelfMonitoringFlags
    ) : UseCase.Params()

    fun syncSelfMonitoringData(params: Params): Result<Unit, BeaconResult> {

        /**
         * Any value other than true at bit 1 skips all reading and sending and reports success.
         */
        if (params.selfMonitoringFlags.bitSet.get(1) != true) return Result.Success(Unit) // return if flag not enabled
        val defaultResult: Result<Unit, BeaconResult> = Result.Success(Unit)
        val selfMonitoringDataResult =
            getSessionSelfMonitoringDataUseCase.getSessionSelfMonitoringData(params.visitId)
        if (selfMonitoringDataResult is Result.Error) {
            DTLogger.logError("Error getting SelfMonitoringData from Database: ${selfMonitoringDataResult.error}")
        } else if (selfMonitoringDataResult is Result.Success) {
            if (selfMonitoringDataResult.value.isNotEmpty()) {
                val buildBeaconResult = buildBeaconFromSelfMonitoringDataUseCase.execute(
                    BuildBeaconFromSelfMonitoringDataUseCase.Params(
                        selfMonitoringDataResult.value.toMutableList()
                    )
                )
                // Starts as SUCCESS, so both a build failure and a run where every send succeeds
                // fall through to the default success.
                var beaconResult = BeaconResult.SUCCESS
                if (buildBeaconResult is Result.Success) {
                    for (beaconWithData in buildBeaconResult.value) {
                        val sendBeaconResult = sendBeaconUseCase.execute(
                            SendBeaconUseCase.Params(
                                "",
                                beaconWithData.beacon,
                                notOnlyBeacon = false
                            )
                        )
                        // The first failed send ends the loop. With 3 beacons where the second
                        // fails, the first beacon's records are deleted and the records of the
                        // second and third stay stored for a later call.
                        if (sendBeaconResult is Result.Error) {
                            beaconResult = sessionErrorHandler.handleError(
                                "Sending beacon for self-monitoring",
                                sendBeaconResult.error
                            )
                            break
                        }
                        // Deletion is per beacon, using only the records that built that beacon,
                        // so successfully sent data is removed even if a later beacon fails.
                        if (sendBeaconResult is Result.Success) {
                            deleteSelfMonitoringDataUseCase.deleteSelfMonitoringData(
                                DeleteSelfMonitoringDataUseCase.Params(beaconWithData.dataList)
                            )
                        }
                    }
                }
                // Only a stop is passed on; a handler result such as FAILED_REQUEST or
                // NETWORK_ERROR is dropped and the default success is returned.
                if (beaconResult == BeaconResult.STOP_ERROR) {
                    return Result.Error(BeaconResult.STOP_ERROR)
                }
            }
        }
        return defaultResult
    }
}
