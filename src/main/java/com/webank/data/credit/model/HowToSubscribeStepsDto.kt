/*
 * One subscription step; only notice is nullable, so a step may omit it.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class HowToSubscribeStepsDto(
    val id: String,
    val title: String,
    val icon: String,
    val description: String,
    val notice: String?
)
