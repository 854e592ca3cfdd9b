/*
 * Sends the newest data of a replay session in FULL state to the server as a chain of beacons,
 * then clears the chunk's events. execute loads the session and cuts a chunk of pending events. It
 * moves the session's last event time up to the chunk's end and checks expiry against that time
 * before building beacons. Beacons go out from last to first: execute sends the final element,
 * then sendBeaconChunks calls itself on a list one shorter after each success. Each call to
 * sendBeaconChunks ends either in a further send or in processChunk, which stores screenshot jobs
 * and deletes events; sessionErrorHandler receives send failures and is resumed when a session has
 * expired.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandler
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandlerImpl
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.core.usecases.beacon.BuildBeaconsFromSessionChunkUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.SendBeaconUseCase
import com.dynatrace.android.sessionreplay.core.usecases.datajob.SaveDataJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.StoreScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CheckSessionExpiredUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionLastEventTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionPartiallySentUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.CreateSessionChunkUseCase
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.ScreenshotJob
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionChunk
import com.dynatrace.android.sessionreplay.model.onError
import com.dynatrace.android.sessionreplay.model.onSuccess
import com.dynatrace.android.sessionreplay.model.SessionState

class SyncCurrentSessionUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionLastEventTimeUseCase: UpdateSessionLastEventTimeUseCase,
    private val checkSessionExpiredUseCase: CheckSessionExpiredUseCase,
    private val updateSessionPartiallySentUseCase: UpdateSessionPartiallySentUseCase,
    private val buildBeaconsFromSessionChunkUseCase: BuildBeaconsFromSessionChunkUseCase,
    private val createSessionChunkUseCase: CreateSessionChunkUseCase,
    private val sendBeaconUseCase: SendBeaconUseCase,
    private val deleteEventsUseCase: DeleteEventsUseCase,
    private val storeScreenshotJobUseCase: StoreScreenshotJobUseCase,
    private val saveDataJobUseCase: SaveDataJobUseCase,
    private val syncSessionScreenshotJobsUseCase: SyncSessionScreenshotJobsUseCase,
    sessionErrorHandler: SessionErrorHandlerImpl
) : UseCaseNoResult<String> {

    /**
     * The constructor takes the concrete handler, but the class keeps it under the
     * SessionErrorHandler interface, so only resume and handleError are used here.
     */
    private val sessionErrorHandler: SessionErrorHandler = sessionErrorHandler

    /**
     * Nothing is returned to the caller: errors from the use cases are logged or passed to
     * sessionErrorHandler.
     */
    fun execute(visitId: String) {
        getSessionUseCase.execute(visitId)
            .onSuccess { currentSession ->
                if (currentSession.sessionState != SessionState.FULL) {
                    DTLogger.logInfo("Current session is not full, ignoring current sync")
                    // This is a non-local return from the lambda, so it leaves execute itself and
                    // no chunk is created for a session that is not yet FULL.
                    return
                }

                val sessionChunk = createSessionChunkUseCase.createSessionChunk(CreateSessionChunkUseCase.Params(currentSession))

                // If chunk is null, more information was not received, so just check if the session is expired
                if (sessionChunk == null) {
                    // The result is compared with true, so a null result counts the same as not
                    // expired.
                    if (checkSessionExpiredUseCase.execute(currentSession) == true) {
                        sessionErrorHandler.resume()
                    }
                    return@onSuccess
                }

                // Update session with events received up to this chunk
                updateSessionLastEventTimeUseCase.updateLastEventTime(
                    UpdateSessionLastEventTimeUseCase.Params(
                        visitId = sessionChunk.visitId,
                        lastEventTimestamp = sessionChunk.endTime
                    )
                )
                // Built from the current session's fields plus the chunk's end time, so the expiry
                // check sees the time just written without loading the session again. For example,
                // a session last updated at 1000 with a chunk ending at 5000 is checked as if its
                // last event were at 5000.
                val endedSession = Session(
                    currentSession.visitorId, currentSession.visitId, currentSession.deviceHeight,
                    currentSession.deviceWidth, currentSession.isPartiallySent, currentSession.didCrash,
                    sessionChunk.endTime, currentSession.sessionState
                )
                // Check for session expiration with the updated last event time
                if (checkSessionExpiredUseCase.execute(endedSession) == true) {
                    sessionErrorHandler.resume()
                    // An expired session stops here: no beacons are built and the chunk's events
                    // are not deleted.
                    return@onSuccess
                }

                val chunkSessionId = sessionChunk.visitId

                buildBeaconsFromSessionChunkUseCase.execute(
                    BuildBeaconsFromSessionChunkUseCase.Params(
                        sessionChunk
                    )
                )
                    .onSuccess { serializedBeacons ->
                        if (serializedBeacons.isNotEmpty()) {
                            // The last beacon is sent first, and sendBeaconChunks then sends the
                            // rest in reverse order. If this first send fails, only the error
                            // handler is told: no data jobs are saved and processChunk does not
                            // run on this path.
                            sendBeaconUseCase.execute(
                                SendBeaconUseCase.Params(
                                    visitId = chunkSessionId,
                                    data = serializedBeacons.last()
                                )
                            )
                                .onSuccess {
                                    sendBeaconChunks(serializedBeacons, sessionChunk)
                                }
                                .onError { error ->
                                    sessionErrorHandler.handleError(
                                        sendDescriptor = "Sending data beacon from session with visitId $chunkSessionId",
                                        apiError = error
                                    )
                                }
                        } else {
                            DTLogger.logInfo("Serialized beacons are empty for sessionChunk $chunkSessionId")
                        }
                    }
                    .onError { error ->
                        DTLogger.logError("Error building beacon for sessionChunk $chunkSessionId: $error")
                    }
            }
            .onError { error ->
                DTLogger.logError("Error getting current session $visitId: $error")
            }
    }

    // Sends the remaining beacons one by one; if sending fails, they are stored as data jobs
    private fun sendBeaconChunks(
        serializedBeacons: List<ByteArray>,
        sessionChunk: SessionChunk
    ) {
        // This is reached only after a send has succeeded, and once per level of recursion. For a
        // chunk of n beacons, the session is therefore marked partially sent n times.
        val chunkSessionId = sessionChunk.visitId
        // mark session as partially sent since a beacon has been sent
        updateSessionPartiallySentUseCase.updatePartiallySent(
            UpdateSessionPartiallySentUseCase.Params(chunkSessionId)
        )

        // A list of one element means the caller has just sent its only remaining beacon, so the
        // chunk is finished. Example with [a, b, c]: execute sends c, this call sends b, the next
        // call sends a, and the call with [a] ends in processChunk(true).
        if (serializedBeacons.size > 1) {
            // Drops the beacon just sent. ByteArray equality is by reference, so remove takes out
            // an element that is that same array instance.
            val beaconsToSend =
                serializedBeacons.toMutableList().apply { remove(element = serializedBeacons.last()) }
                    .toList()
            sendBeaconUseCase.execute(
                SendBeaconUseCase.Params(
                    visitId = chunkSessionId,
                    data = beaconsToSend.last()
                )
            )
                .onSuccess {
                    sendBeaconChunks(beaconsToSend, sessionChunk)
                }
                .onError { error ->
                    // session could not be fully sent, so store its screenshot jobs without syncing them
                    processChunk(sessionChunk, false)
                    sessionErrorHandler.handleError(
                        sendDescriptor = "Sending data beacon from session with visitId $chunkSessionId",
                        apiError = error
                    )

                    // beaconsToSend still holds the beacon whose send just failed. With [a, b, c]
                    // failing on b, both a and b are saved as data jobs. A failed save is only
                    // logged and the loop goes on.
                    beaconsToSend.forEach {
                        saveDataJobUseCase.execute(
                            SaveDataJobUseCase.SaveDataJobParams(DataJob(data = it, visitId = chunkSessionId))
                        )
                            .onError { error -> DTLogger.logError("Error saving data job for beacon $chunkSessionId: $error") }
                    }
                }
        } else {
            processChunk(sessionChunk, true)
        }
    }

    /**
     * isSyncSuccess is true only when every beacon of the chunk was sent. Screenshot jobs are
     * stored in both cases, but they are synced only on success.
     */
    private fun processChunk(sessionChunk: SessionChunk, isSyncSuccess: Boolean) {
        val visitId = sessionChunk.visitId
        // One job is stored per screenshot in the chunk. A failed store is logged and the loop
        // continues with the next screenshot.
        sessionChunk.screenshots.forEach { screenshotInfo ->
            storeScreenshotJobUseCase.storeScreenshotJob(
                ScreenshotJob(
                    visitId,
                    sessionChunk.visitorId,
                    screenshotInfo.md5,
                    screenshotInfo.timestamp
                )
            ).onError { error ->
                DTLogger.logError("Error storing screenshot job for screenshot ${screenshotInfo.md5}: $error")
            }
        }
        if (isSyncSuccess) {
            syncSessionScreenshotJobsUseCase.syncScreenshotJobs(visitId)
        }
        // Runs on both outcomes. On the failure path it runs before the unsent beacons are saved
        // as data jobs.
        deleteEventsUseCase.deleteEvents(ArrayList(sessionChunk.events))
    }

}
