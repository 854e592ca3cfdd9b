/*
 * Holds a subscription guide title and its ordered list of steps.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class LivretHowToSubscribeDto(
    val title: String,
    val steps: List<StepsDto>
)
