/*
 * Carries a subscription's success flag, texts, image and next steps; only id may be omitted,
 * defaulting to null.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class SubscriptionConfirmationDto(
    val id: ProductCodeDto? = null,
    val category: String,
    val isSuccessful: Boolean,
    val title: String ,
    val image: String ,
    val acknowledgment: String,
    val description: String,
    val nextStepsTitle: String,
    val nextSteps: List<NextStepsDto>
)
