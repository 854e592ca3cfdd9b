package com.welnolin.idcheckio.sdk.module.camera

/**
 * Private to this file, so other files in the package can declare their own TAG.
 */
private const val TAG = "CameraModule"
