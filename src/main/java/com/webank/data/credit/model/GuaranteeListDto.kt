/*
 * One guarantee entry with an identifier, an icon string and a description, all non-null.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class GuaranteeListDto(
    val id: String,
    val icon: String,
    val description: String
)
