/*
 * Holds a mandate's summary: reference, creditor name and status, all non-null strings.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class MandateDto(
    val uniqueReference: String,
    val creditorName: String,
    val status: String
)
