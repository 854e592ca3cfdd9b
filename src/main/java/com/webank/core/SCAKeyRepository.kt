/*
 * Contract for a stored key and its id: rotation, suspending refresh and fetch, and signing of
 * request parameters.
 */
package com.webank.core

interface SCAKeyRepository {

    fun getKeyId(): String

    fun getKey(): String

    fun delete()

    fun rotate()

    suspend fun refreshKey(): String?

    suspend fun fetchKey(): String?

    fun signRequest(signatureParams: Map<String, String>): String

    fun clear()
}
