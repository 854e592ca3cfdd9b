/*
 * Holds an optional card identifier, which stays null when not given.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class CardIdDto(
    val cardId: String? = null
)
