/*
 * Pairs a product code with a stage string; neither may be omitted.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class SubscriptionNotificationDto(
    val productCode: ProductCodeDto,
    val stage: String
)
