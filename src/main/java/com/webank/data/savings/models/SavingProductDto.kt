/*
 * Data class for one product's fields; promotion and standardRateDate are the only nullable ones.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class SavingProductDto(
    val type: String,
    val basicRate: Double,
    val thresholdAmount: Double,
    val promotion: ProductPromotionDto?,
    val eligible: Boolean,
    val standardRateDate: String?
)
