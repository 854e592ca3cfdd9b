/*
 * Holds a title, description and list of strength entries.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class LivretStrengthsDto(
    val title: String,
    val description: String,
    val strengths: List<StrengthsDto>,
)
