/*
 * Keeps a monetary amount as a string, paired with its currency string.
 */
package com.webank.domain.core.mapper

data class Amount(
    val amount: String,
    val currency: String
)
