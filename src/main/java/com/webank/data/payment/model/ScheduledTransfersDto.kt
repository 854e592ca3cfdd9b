/*
 * Holds a list of scheduled transfers together with their page information.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class ScheduledTransfersDto(
    val payments: List<ScheduledTransferDto>,
    val page: ScheduledTransferPageDto
)
