/*
 * Sends a notification to the credit API when a subscription for a product is made.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.CreditApiService
import com.webank.data.credit.mapper.toProductCodeDto
import com.webank.data.credit.model.SubscriptionNotificationDto
import com.webank.repo.credit.model.ProductCode

/**
 * The domain product code is converted to its transfer form first. The result is whatever the API
 * service call returns.
 */
suspend fun sendSubscriptionNotification(
    apiService: CreditApiService,
    productCode: ProductCode,
    subscriptionId: String
) = apiService.sendSubscriptionNotification(
    SubscriptionNotificationDto(
        productCode.toProductCodeDto(),
        subscriptionId
    )
)
