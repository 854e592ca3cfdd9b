/*
 * Groups the text strings shown for a promotional offer, from navigation title through action
 * label, with one nested rate-conditions block.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class PromoOfferWordingDto(
    val navTitle: String,
    val headerTitle: String,
    val title: String,
    val periodBody: String,
    val offerTitle: String,
    val offerBody: String,
    val actionLabel: String,
    val rateConditions: RateConditionsDto
)
