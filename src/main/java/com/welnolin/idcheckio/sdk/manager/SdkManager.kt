package com.welnolin.idcheckio.sdk.manager

/**
 * Private top-level, so it is file-private and the same name elsewhere cannot clash.
 */
private const val TAG = "SdkManager"
