/*
 * Display-ready scheduled transfer whose amount and date are already formatted text; creditor name
 * and reason may be null.
 */
package com.webank.ui.payment.transfers.uimodel

data class ScheduledTransferUi(
    val id: String,

    val creditorName: String?,

    val creditorType: CreditorAccountTypeUi,

    val transferAmount: String,

    val desiredExecutionDate: String,

    val reason: String?,
)
