/*
 * Titled, described section grouping an ordered list of guarantee entries.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class GuaranteesDto(
    val title: String,
    val description: String,
    val guaranteeList: List<GuaranteeListDto>
)
