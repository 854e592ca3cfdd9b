package com.welnolin.idcheckio.sdk.service.camera

/** What the camera stream is used for. */
enum class CameraType { PREVIEW, VIDEO }
