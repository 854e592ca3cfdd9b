/*
 * Turns one session, found by visit id, into queued upload work: it builds a session chunk,
 * encodes the chunk into beacons saved as data jobs, and stores one screenshot job per screenshot
 * in the chunk. The steps run in a fixed order: session lookup, chunk creation, beacon building,
 * data job saves, then screenshot job stores. Only a missing session or chunk ends the call early,
 * before any job is saved; later failures are absorbed, and only the count of stored screenshot
 * jobs is reported.
 */
package com.dynatrace.android.sessionreplay.core.usecases.syncjob

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.BuildBeaconsFromSessionChunkUseCase
import com.dynatrace.android.sessionreplay.core.usecases.datajob.SaveDataJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.StoreScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.CreateSessionChunkUseCase
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob

class CreateSyncJobsUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val saveDataJobUseCase: SaveDataJobUseCase,
    private val storeScreenshotJobUseCase: StoreScreenshotJobUseCase,
    private val buildBeaconsFromSessionChunkUseCase: BuildBeaconsFromSessionChunkUseCase,
    private val createSessionChunkUseCase: CreateSessionChunkUseCase
) :
    UseCase<String, Result<CreateSyncJobsResult, DataError>> {

    fun execute(visitId: String): Result<CreateSyncJobsResult, DataError> {
        val session = when (val getSessionResult = getSessionUseCase.getSession(visitId)) {
            is Result.Error -> {
                // Whatever error the lookup returned is replaced by NotFound, so callers cannot
                // tell its cause.
                return Result.Error(DataError.NotFound)
            }
            is Result.Success -> getSessionResult.value
        }

        // generate a session chunk for the session
        val sessionChunk = createSessionChunkUseCase.createSessionChunk(
            CreateSessionChunkUseCase.Params(session)
        ) ?: return Result.Error(DataError.NotFound)

        // A beacon build error becomes an empty list, so no data jobs are saved, but screenshot
        // jobs are still created below.
        val beacons =
            when (val buildBeaconResult =
                buildBeaconsFromSessionChunkUseCase.execute(BuildBeaconsFromSessionChunkUseCase.Params(sessionChunk))) {
                is Result.Error -> {
                    // beacon generation failed
                    emptyList<ByteArray>()
                }
                is Result.Success -> {
                    buildBeaconResult.value
                }
            }

        // create data job for each beacon
        beacons.forEach { beacon ->
            val dataJob = DataJob(
                data = beacon,
                visitId = sessionChunk.visitId
            )
            // The save result is not checked, so a failed save neither stops the loop nor changes
            // the returned result.
            saveDataJobUseCase.execute(SaveDataJobUseCase.SaveDataJobParams(dataJob))
        }

        // Counts only stores that succeeded; for example, 3 screenshots with one store error give
        // a count of 2.
        var screenshotJobsCreated = 0

        // create screenshot jobs for each screenshot in the session chunk
        sessionChunk.screenshots.forEach { screenshotInfo ->
            val screenshotJob = ScreenshotJob(
                visitId = sessionChunk.visitId,
                visitorId = sessionChunk.visitorId,
                screenshotId = screenshotInfo.md5,
                time = screenshotInfo.timestamp
            )
            screenshotJobsCreated += when (val screenshotJobResult =
                storeScreenshotJobUseCase.storeScreenshotJob(screenshotJob)) {
                is Result.Error -> {
                    // A failed store is logged and adds 0, and the loop moves on to the next
                    // screenshot.
                    DTLogger.logError("Error saving screenshot ${screenshotInfo.md5}: ${screenshotJobResult.error}")
                    0
                }
                is Result.Success -> {
                    1
                }
            }
        }

        // Success is returned even when beacon building failed or every screenshot store failed,
        // in which case the count can be 0.
        return Result.Success(
            CreateSyncJobsResult(
                screenshotJobCount = screenshotJobsCreated
            )
        )
    }
}
