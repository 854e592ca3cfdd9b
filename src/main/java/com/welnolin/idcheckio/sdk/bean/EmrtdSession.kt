/*
 * Keeps the initial message bytes and a mutable map of APDU byte arrays keyed by string.
 */
package com.welnolin.idcheckio.sdk.bean

data class EmrtdSession(val initMessage: ByteArray) {
    val apdu = hashMapOf<String, ByteArray>()
}
