/*
 * Sends the beacon of one stored data job and deletes the job once that send succeeds. execute
 * returns SUCCESS in that case. On failure the job is kept, and the session error handler's result
 * is returned as the BeaconResult.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandler
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandlerImpl
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.SendBeaconUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.model.BeaconResult
import com.dynatrace.android.sessionreplay.core.usecases.datajob.DeleteDataJobUseCase
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.Result

class SyncDataJobUseCase(
    private val sendBeaconUseCase: SendBeaconUseCase,
    private val deleteDataJobUseCase: DeleteDataJobUseCase,
    sessionErrorHandler: SessionErrorHandlerImpl,
) : UseCase<SyncDataJobUseCase.Params, BeaconResult> {

    private val sessionErrorHandler: SessionErrorHandler = sessionErrorHandler

    fun execute(params: Params): BeaconResult {
        val dataJob = params.dataJob
        DTLogger.logSync("Syncing data job for visit id: ${dataJob.visitId}")
        // The when covers only Success and Error; on Error, the value that handleError returns
        // becomes the result of execute.
        return when (
            val result = sendBeaconUseCase.execute(
                SendBeaconUseCase.Params(
                    dataJob.visitId,
                    dataJob.data
                )
            )
        ) {
            is Result.Success -> {
                // remove the data job once its beacon has been sent
                val deleteDataJobParams = DeleteDataJobUseCase.DeleteDataJobParams(dataJob.id)
                // Deletes through the DAO reached from the delete use case rather than through a
                // call on that use case; the params object only carries the job id.
                deleteDataJobUseCase.dataJobRepository.dataJobDao.deleteById(deleteDataJobParams.dataJobId)
                BeaconResult.SUCCESS
            }
            is Result.Error -> sessionErrorHandler.handleError(
                sendDescriptor = "Sending data job with id ${dataJob.id}",
                apiError = result.error
            )
        }
    }

    /**
     * Wraps the job to sync; its id, visitId and data are all used.
     */
    data class Params(val dataJob: DataJob) : UseCase.Params()
}
