package com.welnolin.idcheckio.sdk.service.sensor

/** Told each accelerometer reading. */
interface ISensorCallback {
    fun onMovement(x: Float, y: Float, z: Float)
}
