/*
 * Immutable pair of a product code and a plain string stage, compared by value.
 */
package com.webank.repo.credit.model

data class SubscriptionNotification(
    val productCode: ProductCode,
    val stage: String,
)
