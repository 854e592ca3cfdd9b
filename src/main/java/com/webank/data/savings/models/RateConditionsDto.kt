/*
 * Holds the title and description text for rate conditions.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class RateConditionsDto(
    val title: String,
    val description: String
)
