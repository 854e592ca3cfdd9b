/*
 * Amount and currency pair whose fields are mutable and whose amount is a Double.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class TransferAmountRequestDto(var amount:Double, var currency : String)
