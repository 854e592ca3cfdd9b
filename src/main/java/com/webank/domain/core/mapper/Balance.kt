/*
 * Same shape as Amount, a string amount with a currency, used by AccountDetail.
 */
package com.webank.domain.core.mapper

data class Balance(
    val amount: String,
    val currency: String
)
