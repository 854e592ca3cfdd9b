/*
 * Shared NFC constants: an intent extra key, two request codes and an APDU timeout.
 */
package com.welnolin.idcheckio.sdk.utils

object Nfc {
    const val NFC_INTENT_EXTRA_PARAMS = "params"

    const val INITIAL_ORIENTATION_REQUEST_CODE = 952
    const val ORIENTATION_REQUEST_CODE = 953

    const val APDU_TIMEOUT = 5000
}
