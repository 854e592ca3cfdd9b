/*
 * Wraps a list of CameraData in one immutable value.
 */
package com.welnolin.idcheckio.sdk.interfaces

import com.welnolin.idcheckio.sdk.interfaces.camera.CameraData

data class AvailableCamerasMsg(val cameras: List<CameraData>)
