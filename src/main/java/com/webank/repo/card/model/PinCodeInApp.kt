package com.webank.repo.card.model

/**
 * Generic class for get back the pin code
 */
data class PinCodeInApp(
        val hostUrl: String,
        val token: String,
        val signature: String
)
