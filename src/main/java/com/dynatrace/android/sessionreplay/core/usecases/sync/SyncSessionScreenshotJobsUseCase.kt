/*
 * Uploads a visit's stored screenshot jobs one at a time. Each job's screenshot is loaded, split
 * into beacons and sent beacon by beacon, and the job is deleted once its last beacon goes out.
 * Send failures go through the session error handler, whose answer either stops the run or ends it
 * after the current job. Failures to load or build a screenshot are only logged, and the next job
 * follows. The run reports how many jobs it found and how many it completed.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandlerImpl
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.BuildBeaconsFromByteArrayUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.SendBeaconUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.model.BeaconResult
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.GetScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.DeleteScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.GetSessionScreenshotJobsUseCase
import com.dynatrace.android.sessionreplay.model.Result

class SyncSessionScreenshotJobsUseCase(
    private val getSessionScreenshotJobsUseCase: GetSessionScreenshotJobsUseCase,
    private val getScreenshotUseCase: GetScreenshotUseCase,
    private val buildBeaconsFromByteArrayUseCase: BuildBeaconsFromByteArrayUseCase,
    private val sendBeaconUseCase: SendBeaconUseCase,
    private val deleteScreenshotJobUseCase: DeleteScreenshotJobUseCase,
    private val sessionErrorHandler: SessionErrorHandlerImpl
) : UseCase<String, SyncJobsResult> {

    /**
     * These flags and the counter belong to the instance but are reset at the start of each call,
     * so their values do not carry over between calls on the same object.
     */
    private var sentCount = 0
    private var stopRequested = false
    private var hasError = false

    /**
     * Returns Stopped or Finished. An empty job list skips the loop and gives Finished(0, 0).
     */
    fun syncScreenshotJobs(visitId: String): SyncJobsResult {
        sentCount = 0
        stopRequested = false
        hasError = false
        val screenshotJobs = getSessionScreenshotJobsUseCase.getSessionJobs(visitId)

        for ((index, job) in screenshotJobs.withIndex()) {
            // Combined with the beacon index below so that only the very last beacon of the whole
            // run is flagged.
            val isLastScreenshotJob = index == screenshotJobs.lastIndex

            // Retrieve screenshot from storage
            val screenshotResult = getScreenshotUseCase.getScreenshot(
                GetScreenshotUseCase.Params(job.screenshotId, job.visitId)
            )
            if (screenshotResult is Result.Success) {
                val screenshot = screenshotResult.value

                // Generate beacons from screenshot
                val buildBeaconsParams = BuildBeaconsFromByteArrayUseCase.Params(
                    visitorId = job.visitorId,
                    visitId = job.visitId,
                    image = screenshot,
                    screenshotId = job.screenshotId,
                    timestamp = job.time.time
                )
                val buildBeaconsResult = buildBeaconsFromByteArrayUseCase.execute(buildBeaconsParams)

                if (buildBeaconsResult is Result.Success) {
                    val beacons = buildBeaconsResult.value

                    // The size uses integer division, so 1500 bytes logs as 1Kb and anything under
                    // 1024 bytes logs as 0Kb.
                    val logMessage =
                        "Syncing ScreenshotJob for visit id: ${job.visitId} and image id: ${job.screenshotId} - ${screenshot.size / 1024}Kb"

                    DTLogger.logInfo(
                        logMessage
                    )

                    // An empty beacon list runs no iterations, so that job is neither counted nor
                    // deleted. Errors do not break this loop: the job's remaining beacons are
                    // still sent before the flags are checked after it.
                    for ((innerIndex, beacon) in beacons.withIndex()) {
                        val isLastBeacon = innerIndex == beacons.lastIndex
                        // This is false only for the last beacon of the last job. With jobs of 3
                        // and 2 beacons, sends one to four pass true and the fifth passes false.
                        val notOnlyBeacon = isLastBeacon.not() || isLastScreenshotJob.not()

                        val sendBeaconParams = SendBeaconUseCase.Params(
                            visitId = job.visitId,
                            data = beacon,
                            notOnlyBeacon = notOnlyBeacon
                        )
                        val sendBeaconResult = sendBeaconUseCase.execute(sendBeaconParams)

                        if (sendBeaconResult is Result.Success) {
                            val beaconResult = sendBeaconResult.value
                            // after successfully sending the last beacon for this screenshot job
                            if (isLastBeacon) {
                                sentCount++

                                // delete current screenshot job being sent if it was the last beacon to be sent
                                deleteScreenshotJobUseCase.deleteScreenshotJob(
                                    DeleteScreenshotJobUseCase.DeleteScreenshotJobParams(job.id)
                                )
                            }
                        }
                        if (sendBeaconResult is Result.Error) {
                            // handle error during send beacon
                            val action =
                                sessionErrorHandler.handleError(
                                    "Sending data job with id ${job.id}",
                                    sendBeaconResult.error
                                )
                            // Only STOP_ERROR makes the run return Stopped after this job. Any
                            // other action sets the error flag, which ends the loop after this job
                            // but still returns Finished.
                            if (action == BeaconResult.STOP_ERROR) {
                                DTLogger.logError("Stop received sending beacon")
                                stopRequested = true
                            } else {
                                DTLogger.logError("Error sending beacon")
                                hasError = true
                            }
                        }
                    }
                }
                // Build and load failures set neither flag, so the loop moves on and the job stays
                // stored and uncounted.
                if (buildBeaconsResult is Result.Error) {
                    DTLogger.logError("Error serializing beacons for screenshot ${job.screenshotId}")
                }
            }
            if (screenshotResult is Result.Error) {
                DTLogger.logError("Error retrieving screenshot ${job.screenshotId} from storage")
            }
            // stopRequested is checked before hasError, so if both are set Stopped is returned.
            if (stopRequested) {
                return SyncJobsResult.Stopped
            }
            // Ends the run before the next job, while keeping the partial counts for the Finished
            // result.
            if (hasError) {
                break
            }
        }

        // The first number is every job fetched, not just those attempted. With 4 jobs, where the
        // first succeeds and the second's only beacon fails with a non-stop error, this returns
        // Finished(4, 1).
        return SyncJobsResult.Finished(screenshotJobs.size, sentCount)
    }
}
