/*
 * Amount and currency of a transfer, both kept as strings.
 */
package com.webank.repo.payment.model

import androidx.annotation.Keep

@Keep
data class TransferAmount(
    val amount: String,
    val currency: String,
)
