/*
 * Converts a scheduled-transfers response DTO into the domain ScheduledTransfers model. Each
 * payment becomes a ScheduledTransfer with its creditor, amount, execution date and reason, and
 * the page block becomes a ScheduledTransfersPage. The object is itself a function, so it can be
 * passed wherever a (ScheduledTransfersDto) -> ScheduledTransfers is expected.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.ScheduledTransfersDto
import com.webank.repo.payment.model.CreditorAccountType
import com.webank.repo.payment.model.ScheduledTransfer
import com.webank.repo.payment.model.ScheduledTransferCreditor
import com.webank.repo.payment.model.ScheduledTransfers
import com.webank.repo.payment.model.ScheduledTransfersPage
import com.webank.repo.payment.model.TransferAmount

internal object ScheduledTransfersMapper : (ScheduledTransfersDto) -> ScheduledTransfers {
    /**
     * Converts a ScheduledTransfersDto object to a ScheduledTransfers domain model object.
     * @param dto the ScheduledTransfersDto object to be converted
     * @return a ScheduledTransfers domain model object
     */
    override fun invoke(dto: ScheduledTransfersDto): ScheduledTransfers = ScheduledTransfers(
        dto.payments.map {
            ScheduledTransfer(
                it.id,
                ScheduledTransferCreditor(
                    it.creditor.id,
                    CreditorAccountType.entries
                        .firstOrNull { t -> t.name == it.creditor.type }
                        ?: CreditorAccountType.UNKNOWN,
                    it.creditor.name
                ),
                TransferAmount(it.paymentAmount.amount, it.paymentAmount.currency),
                it.desiredExecutionDate,
                it.reason
            )
        },
        ScheduledTransfersPage(dto.page.hasNext, dto.page.cursor)
    )
}
