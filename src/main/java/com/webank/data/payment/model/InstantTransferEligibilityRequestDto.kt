/*
 * Pairs a receiver BIC with a transfer amount; both properties are mutable.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class InstantTransferEligibilityRequestDto (
    var receiverBic : String,
    var transferAmount: TransferAmountDto
)
