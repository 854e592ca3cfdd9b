/*
 * Groups a basic offer screen's text labels with its rate conditions; as a plain class, two
 * instances compare by identity.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class BasicOfferWordingDto(
    val navTitle: String,
    val headerTitle: String,
    val title: String,
    val offerTitle: String,
    val offerBody: String,
    val actionLabel: String,
    val rateConditions: RateConditionsDto
)
