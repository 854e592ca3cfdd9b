/*
 * Goes through the stored sessions, skipping the one whose visit id is passed in, and cleans each
 * one that any check marks invalid, which deletes it and runs a screenshot purge.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CheckSessionEmptyUseCase
import com.dynatrace.android.sessionreplay.model.SessionState

class RemoveInvalidSessionsUseCase(
    val getAllSessionsUseCase: GetAllSessionsUseCase,
    val cleanSessionUseCase: CleanSessionUseCase,
    val checkSessionExpiredUseCase: CheckSessionExpiredUseCase,
    val checkSessionEmptyUseCase: CheckSessionEmptyUseCase
): UseCaseNoResult<String?> {
    fun execute(params: String?) {
        removeInvalid(params)
    }

    fun removeInvalid(visitId: String?) {
        getAllSessionsUseCase.execute().forEach { currentSession ->
            if (currentSession.visitId == visitId) return@forEach // don't remove the current session.
            else {
                var shouldClean: Boolean = false

                // A null result, meaning expiry could not be checked, does not count as expired.
                val expired = checkSessionExpiredUseCase.execute(currentSession)

                if (expired == true) shouldClean = true

                val sessionState = currentSession.sessionState
                // Any session still in RECORDING state is cleaned, while a CRASH or TRIM_CRASH
                // session is cleaned only when didCrash is false.
                if (sessionState == SessionState.RECORDING) shouldClean = true
                if ((sessionState == SessionState.CRASH || sessionState == SessionState.TRIM_CRASH) && !currentSession.didCrash) shouldClean = true

                val session = currentSession.visitId

                val isEmpty = checkSessionEmptyUseCase.execute(session)

                if (isEmpty) shouldClean = true

                // Every check runs even after one has matched, including the empty check, and a
                // session is cleaned at most once per pass.
                if (shouldClean) cleanSessionUseCase.execute(session)
            }
        }
    }

}
