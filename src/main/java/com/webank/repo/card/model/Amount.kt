/*
 * Pairs a value and a currency, both kept as strings with defaults.
 */
package com.webank.repo.card.model

data class Amount(
        val value: String = "",
        val currency: String = ""
)
