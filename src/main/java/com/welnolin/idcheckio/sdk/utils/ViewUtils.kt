package com.welnolin.idcheckio.sdk.utils

/**
 * Private to this file.
 */
private val LOG_TAG = "ViewUtils"
