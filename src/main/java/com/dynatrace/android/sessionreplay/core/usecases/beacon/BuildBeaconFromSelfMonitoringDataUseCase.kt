/*
 * Turns a list of serialized self-monitoring records into one or more self-monitoring beacons
 * limited by the tenant's maximum beacon size. execute hands the records to buildBeacons.
 * buildBeacons joins them into one bracketed array and asks TaggedBeaconBuilder to build a beacon
 * from it. When the builder reports that the data cannot be split, buildBeacons halves the record
 * list and tries each half again. Each beacon is paired with the records it carries, and an empty
 * outcome becomes an error result.
 */
package com.dynatrace.android.sessionreplay.core.usecases.beacon

import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.model.SelfMonitoringBeaconWithDataList
import com.dynatrace.android.sessionreplay.model.BeaconSerializationError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData
import com.dynatrace.protocols.mobile.sessionreplay.BeaconDataType
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.CannotSplitSelfMonitoringBeaconsException
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.InvalidSerializationDataException
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.InvalidTypeException
import com.dynatrace.protocols.mobile.sessionreplay.tags.TaggedBeaconBuilder

class BuildBeaconFromSelfMonitoringDataUseCase(
    tenantConfiguration: ConfigurationController
) : UseCase<BuildBeaconFromSelfMonitoringDataUseCase.Params,
    Result<List<SelfMonitoringBeaconWithDataList>, BeaconSerializationError.BeaconSerialization>> {

    private val tenantConfiguration: TenantConfiguration = tenantConfiguration

    companion object {

        /**
         * Joins the records' data into a single bracketed, comma-separated list, for example data
         * "a" and "b" give "[a,b]".
         */
        private fun joinDataArray(selfMonitoringSerializedData: List<SelfMonitoringSerializedData>): String {
            return selfMonitoringSerializedData.map { it.data }
                .joinToString(separator = ",", prefix = "[", postfix = "]")
        }
    }

    private fun buildBeacons(data: List<SelfMonitoringSerializedData>): List<SelfMonitoringBeaconWithDataList> {

        // Empty input gives no beacons, which also ends the recursion below.
        if (data.isEmpty()) return emptyList()

        fun buildSingleBeacon(): List<SelfMonitoringBeaconWithDataList> {
            val beaconBuilder = TaggedBeaconBuilder()
            beaconBuilder.type = BeaconDataType.SELF_MONITORING
            beaconBuilder.selfMonitoringData = joinDataArray(data)
            beaconBuilder.maxSize = tenantConfiguration.getMaxBeaconSize()

            val chunkedBeaconData: List<ByteArray> = beaconBuilder.toBeaconChunks()

            // Only the first chunk is kept as the beacon for these records.
            val beaconBytes = chunkedBeaconData.first()

            return listOf(SelfMonitoringBeaconWithDataList(beaconBytes, data))
        }

        return try {
            buildSingleBeacon()
        } catch (e: InvalidSerializationDataException) {
            // Records whose data fails serialization are dropped, so this slice contributes no
            // beacon.
            emptyList()
        } catch (e: CannotSplitSelfMonitoringBeaconsException) {
            // the data does not fit into one beacon: split it into two halves and build each one
            mutableListOf<SelfMonitoringBeaconWithDataList>().apply {
                // A single record that still fails cannot be halved further, so it is dropped and
                // this slice yields an empty list.
                if (data.size > 1) {
                    // Rounds up so the first part takes the extra record: 5 records give size 3,
                    // producing parts of 3 and 2. Because size is at least half, chunked yields at
                    // most two lists, so first and last together cover every record.
                    val size = (data.size + 1) / 2
                    val chunks = data.chunked(size)
                    addAll(buildBeacons(chunks.first()))
                    addAll(buildBeacons(chunks.last()))
                }
            }
        } catch (e: InvalidTypeException) {
            emptyList()
        }
    }

    data class Params(
        val data: MutableList<SelfMonitoringSerializedData>
    ) : UseCase.Params()

    fun execute(
        params: Params
    ): Result<List<SelfMonitoringBeaconWithDataList>,
        BeaconSerializationError.BeaconSerialization> {

        val beacons = buildBeacons(params.data)

        /**
         * An empty result means the input was empty or every record was dropped above.
         */
        return if (beacons.isEmpty())
            Result.Error(BeaconSerializationError.BeaconSerialization)
        else
            Result.Success(beacons)
    }
}
