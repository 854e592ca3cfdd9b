/*
 * Groups a pending product screen's text with its rate conditions; as a plain class, it has no
 * value equality.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class PendingProductWordingDto(
    val navTitle: String,
    val headerTitle: String,
    val title: String,
    val waitTitle: String,
    val description: String,
    val rateConditions: RateConditionsDto
)
