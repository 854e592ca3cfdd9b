/*
 * Holds a mandate's fuller details, adding sequence type and last use, all as strings.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class MandateDetailsDto(
    val uniqueReference: String,
    val creditorName: String,
    val status: String,
    val sequenceType: String,
    val lastUse: String
)
