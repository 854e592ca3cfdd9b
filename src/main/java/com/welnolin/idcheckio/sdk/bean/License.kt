/*
 * Bundles the SDK license's client credentials, allowed app bundle ids, expiry and display
 * settings into one value.
 */
package com.welnolin.idcheckio.sdk.bean

/**
 * Every field may be omitted; hideLogo then defaults to false and environment to
 * SdkEnvironment.NONE.
 */
data class License(
    val clientId: String? = null,
    val clientSecret: String? = null,
    val androidBundleIds: List<String>? = null,
    val iosBundleIds: List<String>? = null,
    val expirationDate: String? = null,
    val hideLogo: Boolean? = false,
    val environment: SdkEnvironment = SdkEnvironment.NONE
)
