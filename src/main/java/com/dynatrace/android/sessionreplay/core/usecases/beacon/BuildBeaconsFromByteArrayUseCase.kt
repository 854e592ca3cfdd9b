/*
 * Turns one screenshot into IMAGE beacons. buildBeacons fills a TaggedBeaconBuilder with the
 * visitor, visit, image id and bytes, and the tenant's maximum beacon size, then returns every
 * chunk. execute wraps the chunks in Success and turns InvalidSerializationDataException into a
 * BeaconSerialization error. Other exceptions pass through to the caller.
 */
package com.dynatrace.android.sessionreplay.core.usecases.beacon

import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.BeaconSerializationError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.protocols.mobile.sessionreplay.BeaconDataType
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.InvalidSerializationDataException
import com.dynatrace.protocols.mobile.sessionreplay.tags.TaggedBeaconBuilder

class BuildBeaconsFromByteArrayUseCase(
    tenantConfiguration: ConfigurationController
) : UseCase<BuildBeaconsFromByteArrayUseCase.Params,
    Result<List<ByteArray>, BeaconSerializationError.BeaconSerialization>> {

    private val tenantConfiguration: TenantConfiguration = tenantConfiguration

    private fun buildBeacons(params: Params): List<ByteArray> {
        val beaconBuilder = TaggedBeaconBuilder()
        beaconBuilder.visitor = params.visitorId
        beaconBuilder.visit = params.visitId
        beaconBuilder.type = BeaconDataType.IMAGE
        beaconBuilder.imageId = params.screenshotId
        beaconBuilder.imageData = params.image
        // A screenshot is one instant, so the start time and end time get the same timestamp.
        beaconBuilder.endTime = params.timestamp
        beaconBuilder.startTime = params.timestamp
        beaconBuilder.maxSize = tenantConfiguration.getMaxBeaconSize()

        // All chunks are returned, so a large image can become several beacons.
        return beaconBuilder.toBeaconChunks()
    }

    class Params(
        val visitorId: String,
        val visitId: String,
        val image: ByteArray,
        val screenshotId: String,
        val timestamp: Long
    ) : UseCase.Params() {

        /**
         * ByteArray equality is by reference, so equals compares the image by content. Two Params
         * with equal bytes and equal fields are equal even when they hold different arrays.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return other.visitId == visitId &&
                other.visitorId == visitorId &&
                other.image.contentEquals(image) &&
                other.screenshotId == screenshotId &&
                other.timestamp == timestamp
        }

        /**
         * Mixes the fields with the multiplier 31 and hashes the image by content. This keeps
         * hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            var result = visitorId.hashCode()
            result = 31 * result + visitId.hashCode()
            result = 31 * result + image.contentHashCode()
            result = 31 * result + screenshotId.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }
    }

    fun execute(
        params: Params
    ): Result<List<ByteArray>, BeaconSerializationError.BeaconSerialization> = try {
        Result.Success(buildBeacons(params))
    } catch (e: InvalidSerializationDataException) {
        Result.Error(BeaconSerializationError.BeaconSerialization)
    }
}
