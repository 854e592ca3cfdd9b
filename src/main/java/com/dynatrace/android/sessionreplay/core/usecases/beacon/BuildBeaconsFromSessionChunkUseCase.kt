/*
 * Turns one session chunk into JSON beacons. buildBeacons copies the chunk's visitor, visit,
 * serialized data, start and end times and data version into a TaggedBeaconBuilder, caps each
 * beacon at the tenant's maximum size, and returns all chunks. execute reports
 * InvalidSerializationDataException as a BeaconSerialization error. Any other exception passes
 * through.
 */
package com.dynatrace.android.sessionreplay.core.usecases.beacon

import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.BeaconSerializationError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SessionChunk
import com.dynatrace.protocols.mobile.sessionreplay.BeaconDataType
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.InvalidSerializationDataException
import com.dynatrace.protocols.mobile.sessionreplay.tags.TaggedBeaconBuilder

class BuildBeaconsFromSessionChunkUseCase(
    tenantConfiguration: ConfigurationController
) : UseCase<BuildBeaconsFromSessionChunkUseCase.Params,
    Result<List<ByteArray>, BeaconSerializationError.BeaconSerialization>> {

    private val tenantConfiguration: TenantConfiguration = tenantConfiguration

    private fun buildBeacons(params: Params): List<ByteArray> {
        val sessionChunk = params.sessionChunk

        return TaggedBeaconBuilder().run {
            visitor = sessionChunk.visitorId
            visit = sessionChunk.visitId
            type = BeaconDataType.JSON
            // The beacon carries the toString form of the serialized data.
            jsonData = sessionChunk.serializedData.toString()
            endTime = sessionChunk.endTime
            startTime = sessionChunk.startTime
            maxSize = tenantConfiguration.getMaxBeaconSize()
            // The builder takes the data version as a Short, so it is converted here.
            dataVersion = sessionChunk.dataVersion.toShort()
            toBeaconChunks()
        }
    }

    data class Params(
        val sessionChunk: SessionChunk
    ) : UseCase.Params()

    fun execute(
        params: Params
    ): Result<List<ByteArray>, BeaconSerializationError.BeaconSerialization> = try {

        /**
         * Success can hold several beacons when the JSON is larger than the maximum beacon size.
         */
        Result.Success(buildBeacons(params))
    } catch (e: InvalidSerializationDataException) {
        Result.Error(BeaconSerializationError.BeaconSerialization)
    }
}
