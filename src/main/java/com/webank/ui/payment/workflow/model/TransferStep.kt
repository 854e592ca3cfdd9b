/*
 * Lists the steps a transfer flow can emit, each carrying what that step needs: the starting
 * account, the chosen accounts, the beneficiary choice with flow length, the entered details, and
 * the summary's transfer type.
 */
package com.webank.ui.payment.workflow.model

import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts
import com.webank.ui.payment.confirmation.TransferType

sealed class TransferStep {
    data class StartExternalWorkflow(val currentAccount: AccountUiModel.Internal) : TransferStep()
    data class ChooseAccounts(val accounts: Accounts) : TransferStep()
    data class SelectBeneficiary(val accounts: Accounts, val isProgressionShort: Boolean) : TransferStep()
    /**
     * Amount is kept as text here, while TransferUiModel holds it as a Double.
     */
    data class FillTransferInformation(
        val reason: String,
        val date: String,
        val isDiffered: Boolean,
        val amount: String,
        val currency: String = "EUR",
    ) : TransferStep()

    data class SummarizeTransfer(val transferType: TransferType) : TransferStep()
}
