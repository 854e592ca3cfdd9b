/*
 * Encrypts a string with a hybrid scheme: a fresh random 32-character passphrase encrypts the
 * message through Aes256.encrypt, and that passphrase is in turn encrypted with an RSA public key
 * built from a hex modulus and exponent. The output joins the hex RSA block and the AES text as
 * "HEX::aes".
 */
package com.daltelor.xs2awizard_networking.encryption

import com.github.mervick.aes_everywhere.legacy.Aes256
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

class Encryptor(modulus: String, exponent: String) {

    private val publicKey: PublicKey
    private val cipher: Cipher

    init {
        // Both strings are parsed as base 16, so "10001" gives exponent 65537, and non-hex input
        // throws NumberFormatException here.
        val publicKeySpec = RSAPublicKeySpec(
            modulus.toBigInteger(16),
            exponent.toBigInteger(16)
        )
        this.publicKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec)
        this.cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
    }

    fun encodeMessage(message: String): String {
        // Create a 32 char long salt
        val salt = SecureRandom()
        val saltString = StringBuilder()

        (0..31).forEach { _ ->
            saltString.append(alphanumerics[salt.nextInt(alphanumerics.count())])
        }

        // Encrypt our data with AES, using the salt as passphrase
        val encryptedMessage = Aes256.encrypt(message, saltString.toString())

        // Encrypt salt with RSA
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedSalt = cipher.doFinal(saltString.toString().toByteArray())
        // %02X turns each Byte into two uppercase hex digits, treating it as unsigned, so -1
        // becomes FF.
        val hexEncodedEncryptedSalt = encryptedSalt.joinToString("") { "%02X".format(it) }

        return "$hexEncodedEncryptedSalt::$encryptedMessage"
    }

    companion object {
        /**
         * Codes 48..57, 97..122 and 65..90 are the ASCII digits, lowercase and uppercase letters,
         * giving 62 choices for each salt character.
         */
        private val alphanumerics: List<Char> = ((48..57).toList().plus(97..122) + (65..90)).map { it.toChar() }
    }
}
