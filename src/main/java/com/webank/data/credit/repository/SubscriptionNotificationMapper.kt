/*
 * Converts a subscription notification payload into its domain form.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toProductCode
import com.webank.data.credit.model.SubscriptionNotificationDto
import com.webank.repo.credit.model.SubscriptionNotification

/**
 * Mapper that converts the [SubscriptionNotificationDto] into a [SubscriptionNotification]
 *
 */
object SubscriptionNotificationMapper : (SubscriptionNotificationDto) -> SubscriptionNotification {

    /**
     * Only the product code is converted; stage is passed through unchanged. Any failure inside
     * toProductCode propagates to the caller.
     */
    override fun invoke(dto: SubscriptionNotificationDto):  SubscriptionNotification =
        SubscriptionNotification(dto.productCode.toProductCode(), dto.stage)
}
