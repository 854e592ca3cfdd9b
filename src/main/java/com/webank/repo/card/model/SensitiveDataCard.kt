/*
 * Holds three iframe strings for the pan, the cvv and the expiration date.
 */
package com.webank.repo.card.model

data class SensitiveDataCard(
        val panIframe: String,
        val cvvIframe: String,
        val expirationDateIframe: String
)
