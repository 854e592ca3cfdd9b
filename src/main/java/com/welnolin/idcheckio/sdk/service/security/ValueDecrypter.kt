package com.welnolin.idcheckio.sdk.service.security

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

private const val cipherTransformation = "AES/GCM/NoPadding"
private const val secretKeyAlgorithm = "AES"
private const val gcmTagLengthInBits = 128

/**
 * class containing helper function for data decryption
 */
class ValueDecrypter() {

    /**
     * decrypt encrypted data with a secret key
     * @param encryptedData the encrypted data to decrypt
     * @param secretKeyBytes the secret key embedded into bytes
     * @param iv the initialization vector
     */
    fun decrypt(encryptedData: ByteArray, secretKeyBytes: ByteArray, iv: ByteArray): String {
        return this.decrypt(encryptedData, SecretKeySpec(secretKeyBytes, secretKeyAlgorithm), iv).toString(Charsets.UTF_8)
    }

    private fun decrypt(encryptedData: ByteArray, secretKey: SecretKey, iv: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(cipherTransformation)
        val algoSecretKey = SecretKeySpec(secretKey.encoded, secretKeyAlgorithm)
        // With a 128-bit tag, the last 16 bytes of encryptedData must be the tag.
        val specs = GCMParameterSpec(gcmTagLengthInBits, iv)
        cipher.init(Cipher.DECRYPT_MODE, algoSecretKey, specs)

        // Verifies the GCM tag before returning; a wrong key, iv or altered data throws
        // AEADBadTagException and no plaintext is returned.
        return cipher.doFinal(encryptedData)

    }
}
