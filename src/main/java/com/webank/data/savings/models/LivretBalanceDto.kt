/*
 * Keeps a balance amount as a string alongside its currency, with no numeric parsing.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class LivretBalanceDto(
    val amount: String,
    val currency: String
)
