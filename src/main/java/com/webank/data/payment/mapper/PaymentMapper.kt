/*
 * Converts a transfer response into a Transfer holding its id and payment type.
 */
package com.webank.data.payment.mapper

import com.webank.data.payment.model.TransferDto
import com.webank.repo.payment.model.PaymentType
import com.webank.repo.payment.model.Transfer

fun TransferDto.toTransfer(): Transfer {
    // first throws NoSuchElementException when the type string names no PaymentType entry, because
    // this mapper has no UNKNOWN fallback.
    return Transfer(
        id = this.id, type = PaymentType.entries.first { it.name == this.type },
    )
}
