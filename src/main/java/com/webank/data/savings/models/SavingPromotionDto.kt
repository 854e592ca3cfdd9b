/*
 * Data class whose basicRate is a String, unlike the Double in SavingProductDto.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
data class SavingPromotionDto(
    val promotion: PromotionDto?,
    val basicRate: String,
    val standardRateDate: String?
)
