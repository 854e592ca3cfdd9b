/*
 * Injectable use case whose reset call forwards straight to SessionTimerHandler.resetSession,
 * adding no state, checks or logic of its own.
 */
package com.webank.domain.core.session

import com.webank.domain.core.BaseUseCase
import com.webank.utils.session.SessionTimerHandler
import javax.inject.Inject

class ResetSessionDurationUseCase @Inject constructor(
        private val sessionTimerHandler: SessionTimerHandler
) : BaseUseCase() {
    fun reset(){
        sessionTimerHandler.resetSession()
    }
}
