package com.welnolin.idcheckio.gateway.model.response.pvid

/**
 * Each part can be null independently; callers must check each one separately.
 */
data class ExtraData (
    /**
     * Device info. May be `null` if no data was retrieved.
     */
    val deviceInfo: DeviceCapabilitiesCisApi?,
    /**
     * Data retrieved during a NFC session. May be `null` if no data was retrieved.
     */
    val emrtdData: EmrtdDataCisApi?,
    /**
     * Data retrieved during a VideoScan session. May be `null` if no data was retrieved.
     */
    val videoScanData: VideoScanDataCisApi?
)
