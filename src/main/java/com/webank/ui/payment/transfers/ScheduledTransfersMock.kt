/*
 * Sample scheduled transfers built from one template. Every later entry copies firstTransfer and
 * changes only the amount and reason, so all entries share the same id, creditor, account type and
 * date.
 */
package com.webank.ui.payment.transfers

import com.webank.ui.payment.transfers.uimodel.CreditorAccountTypeUi
import com.webank.ui.payment.transfers.uimodel.ScheduledTransferUi

/**
 * Amount and execution date are preformatted display strings, not numbers or dates, so they go to
 * the UI unchanged.
 */
val firstTransfer =
    ScheduledTransferUi(
        id = "",
        creditorName = "Creditor Label",
        creditorType = CreditorAccountTypeUi.IBAN,
        transferAmount = "250 €",
        desiredExecutionDate = "15/05/1992",
        reason = "Joyeux anniversaire Alex !"
    )

/**
 * Three entries: the template plus two copies.
 */
val shortTransferList = listOf(
    firstTransfer,
    firstTransfer.copy(transferAmount = "50 €", reason = "remboursement"),
    firstTransfer.copy(transferAmount = "150 €", reason = "frais"),
)

/**
 * Eleven entries: the template followed by ten copies that alternate between 50 € and 150 €.
 */
val longTransferList = listOf(
    firstTransfer,
    firstTransfer.copy(transferAmount = "50 €", reason = "remboursement"),
    firstTransfer.copy(transferAmount = "150 €", reason = "frais"),
    firstTransfer.copy(transferAmount = "50 €", reason = "remboursement"),
    firstTransfer.copy(transferAmount = "150 €", reason = "frais"),
    firstTransfer.copy(transferAmount = "50 €", reason = "remboursement"),
    firstTransfer.copy(transferAmount = "150 €", reason = "frais"),
    firstTransfer.copy(transferAmount = "50 €", reason = "remboursement"),
    firstTransfer.copy(transferAmount = "150 €", reason = "frais"),
    firstTransfer.copy(transferAmount = "50 €", reason = "remboursement"),
    firstTransfer.copy(transferAmount = "150 €", reason = "frais")
)
