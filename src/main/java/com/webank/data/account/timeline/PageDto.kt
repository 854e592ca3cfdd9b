/*
 * Holds paging state: whether more results follow, and a cursor that may be null.
 */
package com.webank.data.account.timeline

import androidx.annotation.Keep

@Keep
data class PageDto(
        val hasNext: Boolean,
        val cursor: String?
)
