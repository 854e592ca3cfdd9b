/*
 * Describes a livret by its required id, with optional IBAN, status, type and nested balance.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class LivretDto(
    val id: String,
    val iban: String?,
    val status: String?,
    val type: String?,
    val livretBalanceDto: LivretBalanceDto?
)
