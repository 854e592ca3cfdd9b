/*
 * Response of lockNfcCard, carrying string options keyed by string names.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class ChangeNfcStateCardDto(
    val options: Map<String,String>
)
