/*
 * Subscription guide holding a title, an image string and the ordered step entries.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class HowToSubscribeDto(
    val howToSubscribeTitle: String,
    val howToSubscribeImage: String,
    val howToSubscribeSteps: List<HowToSubscribeStepsDto>
)
