/*
 * Immutable data class bundling a subscription confirmation's product code, type, texts, image
 * string and list of next steps.
 */
package com.webank.repo.credit.model

data class SubscriptionConfirmation(
    val productCode: ProductCode,
    val type: WhatsNextType,
    val title: String,
    val image: String,
    val acknowledgment: String,
    val description: String,
    val nextStepsTitle: String,
    val nextSteps: List<NextSteps>,
)
