/*
 * Pairs a transfer id with its type, both as plain strings.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class TransferDto(val id: String, val type: String)
