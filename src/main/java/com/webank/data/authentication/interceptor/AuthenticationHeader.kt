package com.webank.data.authentication.interceptor

data class AuthenticationHeader(
    val value: String
) {
    /**
     * Body property, so the generated equals and copy ignore it; always "Authorization".
     */
    val key = "Authorization"

    // The key takes part in the hash and text form together with the value
    override fun hashCode(): Int = key.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "AuthenticationHeader(key=$key, value=$value)"
}
