package com.dynatrace.android.sessionreplay.core.usecases.flow

import com.dynatrace.android.sessionreplay.core.manager.StopCleanConfig
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanAllDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanSessionUseCase
import java.io.Serializable

class StopFlow(
    private val cleanAllDataUseCase: CleanAllDataUseCase,
    private val cleanSessionUseCase: CleanSessionUseCase,
) : UseCase<StopFlow.Params, Unit> {
    override fun execute(params: Params) {
        // KEEP_RECORDED_DATA deletes nothing. CLEAN_CURRENT_SESSION does nothing when
        // currentVisitId is null. CLEAN_ALL ignores currentVisitId.
        when (params.cleanConfig) {
            StopCleanConfig.KEEP_RECORDED_DATA -> {}
            StopCleanConfig.CLEAN_CURRENT_SESSION -> params.currentVisitId?.let { cleanSessionUseCase.cleanSession(currentVisitId = it) }
            StopCleanConfig.CLEAN_ALL -> cleanAllDataUseCase.cleanAll()
        }
    }

    data class Params(
        val cleanConfig: StopCleanConfig,
        val currentVisitId: String?,
    ) : Serializable
}
