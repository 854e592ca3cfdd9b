/*
 * Applies a stop cleanup setting: execute reads Params and chooses between no cleanup, cleaning
 * one session by visit id, or cleaning all data. Params is Serializable, so the setting and the id
 * can travel together as one value.
 */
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
    fun execute(params: Params) {
        // NONE deletes nothing. CURRENT does nothing when currentVisitId is null. ALL ignores
        // currentVisitId.
        when (params.cleanConfig) {
            StopCleanConfig.NONE -> {}
            StopCleanConfig.CURRENT -> params.currentVisitId?.let { cleanSessionUseCase.cleanSession(visitId = it) }
            StopCleanConfig.ALL -> cleanAllDataUseCase.cleanAll()
        }
    }

    /**
     * Both fields are read only by execute, and currentVisitId is used only when cleanConfig is
     * CURRENT.
     */
    data class Params(
        val cleanConfig: StopCleanConfig,
        val currentVisitId: String?,
    ) : Serializable
}
