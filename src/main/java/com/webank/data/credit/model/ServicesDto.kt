/*
 * Pairs a title and description with a list of guarantee list records.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ServicesDto(
    val title: String,
    val description: String,
    val serviceList: List<GuaranteeListDto>
)
