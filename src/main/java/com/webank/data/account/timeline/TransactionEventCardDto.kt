/*
 * Holds only an identifier, marked @Keep against code shrinking.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class TransactionEventCardDto(
		val id: String
)
