package com.welnolin.idcheckio.sdk.utils

/**
 * Sizes are fixed here: a 12-byte IV and a 32-byte key.
 */
internal object ActivationConstants {
    // Placeholder values for the deobfuscation IV and key.
    val IV = ByteArray(12)
    val DEOBFUSCATE_KEY = ByteArray(32)
}
