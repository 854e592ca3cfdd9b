/*
 * Carries paging state: whether more results follow, plus a cursor that may be null.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class ScheduledTransferPageDto(
    val hasNext: Boolean,
    val cursor: String?
)
