package com.webank.domain.authentication.debug

import com.webank.data.authentication.debug.DebugRepositoryImpl
import javax.inject.Inject

class SwitchUserUseCase @Inject constructor(
    debugRepository: DebugRepositoryImpl
) {
    /**
     * Typed as the interface, so only DebugRepository members are reachable from here.
     */
    private val debugRepository: DebugRepository = debugRepository
}
