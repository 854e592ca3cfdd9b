/*
 * Declares possession and inherence key operations: create each key if absent, read its public
 * key, sign with it, sign request parameters, and delete keys.
 */
package com.webank.core

interface SCAKeyRepository {

    fun getPossessionPublicKey(): String

    fun getInherencePublicKey(): String

    fun createInherenceKeyIfAbsent()

    fun deleteKeys()

    suspend fun signInherenceFactor(): String?

    suspend fun signPossessionFactor(): String?

    fun signRequest(signatureParams: Map<String, String>): String

    fun createPossessionKeyIfAbsent()
}
