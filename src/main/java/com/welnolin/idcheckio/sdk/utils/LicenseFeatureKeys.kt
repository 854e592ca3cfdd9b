package com.welnolin.idcheckio.sdk.utils

/**
 * Class containing keys for current license features.
 */
object LicenseFeatureKeys {
    /** Used to get client id from license feature.  */
    const val CLIENT_ID = "CLIENT_ID"

    /** Used to get client secret from license feature.  */
    const val CLIENT_SECRET = "CLIENT_SECRET"

    /** Used to get realm from license feature.  */
    const val REALM = "REALM"
}
