package com.webank.data.core.device

import com.webank.data.core.store.StoreSecuredDataSource
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The DeviceIdRepositoryImpl class is an implementation of the DeviceIdRepository interface.
 * This class is responsible for retrieving the device ID from the secured data source.
 *
 * @param securedDataSource The secured storage interface.
 */
@Singleton
class DeviceIdRepositoryImpl @Inject constructor(
    private val securedDataSource: StoreSecuredDataSource,
) : DeviceIdRepository {

    /**
     * Retrieves the device ID from the secured data source,
     * or generates and stores a new UUID if one does not exist.
     *
     * @return The device ID as a [String].
     */
    override fun getDeviceId(): String {
        // A stored null triggers generation, and the new UUID is saved, so later calls return that
        // same ID.
        var deviceId = securedDataSource.getString(DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            // apply() writes to disk asynchronously, so the generated value is returned directly
            // rather than read back.
            securedDataSource.putString(DEVICE_ID, deviceId)
        }
        return deviceId
    }

    private companion object {
        private const val DEVICE_ID = "device_id"
    }
}
