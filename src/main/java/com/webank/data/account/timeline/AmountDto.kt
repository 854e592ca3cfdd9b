/*
 * Pairs an amount with its currency, both kept as plain strings.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class AmountDto(
        val amount: String,
        val currency: String
)
