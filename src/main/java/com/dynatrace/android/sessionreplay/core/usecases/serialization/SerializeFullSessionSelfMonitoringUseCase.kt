/*
 * Declares an internal use case type that takes FullSessionMetrics wrapped in Params. Its declared
 * result is either a String on success or Unit as the error.
 */
package com.dynatrace.android.sessionreplay.core.usecases.serialization

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.model.FullSessionMetrics
import com.dynatrace.android.sessionreplay.model.Result

internal class SerializeFullSessionSelfMonitoringUseCase : UseCase<SerializeFullSessionSelfMonitoringUseCase.Params, Result<String, Unit>> {
    data class Params(val fullSessionMetrics: FullSessionMetrics) : UseCase.Params()
}
