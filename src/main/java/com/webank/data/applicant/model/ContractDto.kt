/*
 * Wraps contract content as one required string, with no parsing here.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class ContractDto(
    val content: String,
)
