/*
 * Sample accounts and transfer models, used as fixed data: a current account without balances, a
 * savings variant with them, an external beneficiary, and external and internal transfers built
 * from these.
 */
package com.webank.ui.payment.workflow.mock

import com.bforbank.android.R
import com.webank.repo.payment.model.Balance
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts
import com.webank.ui.payment.workflow.model.InternalTransferDirection
import com.webank.ui.payment.workflow.model.TransferUiModel
import com.webank.ui.payment.workflow.model.TransferWorkflow

private val balance = Balance(amount = "2000.00", currency = "EUR")
private val minimumBalance = Balance(amount = "10.00", currency = "EUR")

/**
 * Both balances are null, so a model using this account has no balance to show;
 * externalTransferModelWithBalances adds them through copy.
 */
val currentAccount = AccountUiModel.Internal(
    id = "1111111",
    nameRes = R.string.common_current_account,
    number = "917130",
    iban = "FR7612456785947603257395987",
    balance = null,
    minimumBalance = null,
    isCSL = false
)

/**
 * A copy of currentAccount, so it keeps the same id, number, IBAN, name resource and isCSL =
 * false; only the two balances are added.
 */
val savingsAccount = currentAccount.copy(
    balance = balance,
    minimumBalance = minimumBalance
)

/**
 * This IBAN is written in groups of four with spaces, unlike the internal account's IBAN.
 */
val externalAccount = AccountUiModel.External(
    id = "22222",
    label = "Compte de test",
    iban = "FR76 1245 6785 9476 0325 7395 987",
    bic = "PSSTFRPPCNE"
)

val externalTransferModel = TransferUiModel(
    amount = 50.00,
    accounts = Accounts(currentAccount, externalAccount),
    date = "07/11/2023",
    reason = "Avec BforBank",
    isProgressionShort = true,
    workflow = TransferWorkflow.External
)

val externalTransferModelWithBalances = TransferUiModel(
    amount = 50.00,
    accounts = Accounts(
        currentAccount.copy(balance = balance, minimumBalance = minimumBalance),
        externalAccount
    ),
    date = "07/11/2023",
    reason = "Avec BforBank",
    isProgressionShort = true,
    workflow = TransferWorkflow.External
)

/**
 * The debtor is the savings copy with the saving-account name and isCSL = true; the creditor is
 * savingsAccount unchanged, so both sides share the same id and IBAN.
 */
val internalTransferModel = TransferUiModel(
    amount = 5.00,
    accounts = Accounts(
        debtor = savingsAccount.copy(nameRes = R.string.common_saving_account_bforbank, isCSL = true),
        creditor = savingsAccount
    ),
    date = "07/11/2023",
    reason = "Avec BforBank",
    isProgressionShort = true,
    workflow = TransferWorkflow.Internal(
        direction = if ((savingsAccount as AccountUiModel.Internal).isCSL)
            InternalTransferDirection.TO_CURRENT_ACCOUNT else InternalTransferDirection.TO_SAVING_ACCOUNT
    )
)
