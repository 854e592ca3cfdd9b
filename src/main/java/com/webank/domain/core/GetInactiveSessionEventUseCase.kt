/*
 * Only exposes an injected session timer repository and adds no logic.
 */
package com.webank.domain.core

import com.webank.data.core.SessionTimerRepository
import com.webank.data.core.SessionTimerRepositoryImpl

import javax.inject.Inject

class GetInactiveSessionEventUseCase @Inject constructor(
    sessionTimerRepository: SessionTimerRepositoryImpl
) : BaseUseCase() {

    /**
     * Injected as the concrete implementation but exposed only through the interface type.
     */
    val sessionTimerRepository: SessionTimerRepository = sessionTimerRepository

}
