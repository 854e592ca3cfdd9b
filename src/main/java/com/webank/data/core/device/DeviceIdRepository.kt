package com.webank.data.core.device

/**
 * Interface for retrieving the device ID.
 */
interface DeviceIdRepository {
    /***
     * Retrieve device id
     */
    fun getDeviceId(): String
}
