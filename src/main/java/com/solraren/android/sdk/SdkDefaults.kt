package com.solraren.android.sdk

/**
 * Defaults the SDK falls back on where its project configuration gives no value.
 */
internal object SdkDefaults {
    const val DEFAULT_RECORDING_QUALITY = "medium"
}
