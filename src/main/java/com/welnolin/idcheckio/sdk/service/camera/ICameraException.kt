package com.welnolin.idcheckio.sdk.service.camera

/** Told when the camera fails or goes away. */
interface ICameraException {
    fun onCameraDisconnection()
    fun onCameraError(errorCode: Int)
}
