/*
 * Response body carrying the card id that unLockCard returns.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class OperationResultOnCardDto(
    val cardId: String
)
