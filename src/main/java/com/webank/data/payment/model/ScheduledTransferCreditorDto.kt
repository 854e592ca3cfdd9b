/*
 * Describes a scheduled transfer's creditor; id and type are required, name may be null.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class ScheduledTransferCreditorDto(
    val id: String,
    val type: String,
    val name: String?
)
