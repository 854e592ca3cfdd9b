package com.welnolin.idcheckio.sdk.manager

/**
 * File-private, so it does not clash with TAG in SdkManager.
 */
private const val TAG = "UploadManager"
