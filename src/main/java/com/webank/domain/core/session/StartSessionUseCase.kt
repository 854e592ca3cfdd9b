/*
 * Injectable use case whose start call resumes the injected SessionTimerHandler through
 * resumeTimer, with no state or checks of its own.
 */
package com.webank.domain.core.session

import com.webank.domain.core.BaseUseCase
import com.webank.utils.session.SessionTimerHandler
import javax.inject.Inject

class StartSessionUseCase @Inject constructor(
        private val sessionTimerHandler: SessionTimerHandler
) : BaseUseCase() {
    fun start(){
        sessionTimerHandler.resumeTimer()
    }
}
