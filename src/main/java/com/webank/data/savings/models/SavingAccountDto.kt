/*
 * Holds a list of LivretDto entries; @Keep preserves the class through code shrinking.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class SavingAccountDto(
    val livrets: List<LivretDto>
)
