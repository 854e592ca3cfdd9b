/*
 * Holds the state of one transfer in progress; every field has a default, so an empty model has
 * zero amount, no accounts, no workflow and an unknown flow length.
 */
package com.webank.ui.payment.workflow.model

import com.webank.ui.payment.common.Accounts
import com.webank.ui.payment.confirmation.TransferType

data class TransferUiModel(
    val amount: Double = 0.00,
    val currency: String = "EUR",
    val accounts: Accounts? = null,
    val date: String? = null,
    val reason: String = "",
    val isScheduled: Boolean = false,
    val transferType: TransferType = TransferType.NONE,
    val workflow: TransferWorkflow = TransferWorkflow.None,
    val isProgressionShort: Boolean? = null
)
