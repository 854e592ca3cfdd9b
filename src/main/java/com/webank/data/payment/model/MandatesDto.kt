/*
 * Wraps a list of mandate summaries as a single payload object.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class MandatesDto(
    val mandates: List<MandateDto>
)
