/*
 * Identifies a transfer's creditor by id and type; the name may be null.
 */
package com.webank.repo.payment.model

data class ScheduledTransferCreditor(
    val id: String,
    val type: CreditorAccountType,
    val name: String?
)
