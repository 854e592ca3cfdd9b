/*
 * Frees image storage so the current session can store an image of a given size, trying one step
 * after another. It sorts all sessions into the current one, partially sent non-crashed ones and
 * unsent non-crashed ones. It then purges screenshots and cleans the unsent sessions. After that
 * it either cleans and stops the current session, or cleans the partially sent ones and stops it.
 * It returns true as soon as the image fits, and false when the current session was stopped or not
 * found.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.manager.SessionStopper
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetAllSessionsUseCase
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session

internal class FreeUpSpaceUseCase(
    private val getAllSessions: GetAllSessionsUseCase,
    private val cleanSession: CleanSessionUseCase,
    private val sessionStopper: SessionStopper,
    private val checkImageCanFit: CheckImageCanFitUseCase,
    private val purgeScreenshots: PurgeScreenshotsUseCase
) : UseCase<FreeUpSpaceUseCase.Params, Boolean> {
    data class Params(val visitId: String, val fileSize: Long) : UseCase.Params()

    fun freeUpSpace(params: Params): Boolean {
        val data = SessionsData()
        for (session in getAllSessions.getAllSessions()) {
            // The first match wins. The current session is taken even if it crashed, and crashed
            // non-current sessions land in neither list, so they are never cleaned. If several
            // sessions share the visitId, the last one becomes current.
            when {
                session.visitId == params.visitId -> data.current = session
                session.isPartiallySent && !session.didCrash -> data.sentNoCrashed.add(session)
                !session.didCrash -> data.noSentNoCrashed.add(session)
            }
        }

        if (data.current != null) {
            DTLogger.logWarning("Free up space -> purge screenshots")
            val result = purgeScreenshots.execute()
            if (result is Result.Success) {
                // The purge's Success value is compared with the needed size, so a value of 500
                // against a fileSize of 400 returns at once.
                if (result.value >= params.fileSize) {
                    return true // purged enough images
                }
            }

            // we still need space, so clean the session data of not sent, non crashed sessions
            cleanSessions(data.noSentNoCrashed)

            if (checkImageCanFit.canFit(params.fileSize)) {
                return true // cleaned all not sent sessions
            }

            // current was checked non-null above, and nothing reassigns it afterwards.
            val isPartiallySent = data.current!!.isPartiallySent
            if (!isPartiallySent) {
                DTLogger.logWarning("Free up space -> clean current not sent session")
                // The session is stopped before its data is cleaned, and false is returned even
                // though space was freed.
                sessionStopper.stopSession(false)
                cleanSession.cleanSession(data.current!!.visitId)
                return false // stopped current session and cleaned
            } else {
                // still not enough, so clean partially sent sessions and stop current
                cleanSessions(data.sentNoCrashed)
                if (checkImageCanFit.canFit(params.fileSize)) {
                    return true // cleaned partially sent sessions
                }

                DTLogger.logWarning("Free up space -> stop current sent session")
                // Unlike the unsent case, the current session's data is not cleaned here.
                sessionStopper.stopSession(false)
                return false // stopped current session
            }
        } else {
            // Without a current session, nothing is purged or cleaned.
            DTLogger.logError("Free up space -> must be triggered by current session")
        }

        return false
    }

    /**
     * Mutable holder that the single pass over sessions in freeUpSpace fills.
     */
    data class SessionsData(
        var current: Session? = null,
        val sentNoCrashed: ArrayList<Session> = ArrayList(),
        val noSentNoCrashed: ArrayList<Session> = ArrayList()
    )

    /**
     * Cleans each session in list order by visitId; an empty list only logs.
     */
    private fun cleanSessions(list: ArrayList<Session>) {
        DTLogger.logWarning("Free up space -> clean sessions: $list")

        list.forEach { session ->
            cleanSession.cleanSession(session.visitId)
        }
    }
}
