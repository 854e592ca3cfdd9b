/*
 * Declares an internal use case type for storing one self-monitoring record. Params carries the
 * visit id, an already serialized string and its SelfMonitoringType. The declared result is either
 * the stored data or a DataError.
 */
package com.dynatrace.android.sessionreplay.core.usecases.selfmonitor

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringType

internal class SaveSelfMonitoringDataUseCase : UseCase<SaveSelfMonitoringDataUseCase.Params, Result<SelfMonitoringSerializedData, DataError>> {
    data class Params(
        val visitId: String,
        val serializedStr: String,
        val type: SelfMonitoringType,
    ) : UseCase.Params()
}
