/*
 * Holds one transfer's form state for the transfer screens and rebuilds it each time a step is
 * applied. applyStep replaces uiModel with a copy of itself updated from the given TransferStep.
 * Choosing accounts sets the workflow, filling information adds amount, currency, date, reason and
 * scheduling, and summarizing sets the transfer type. Steps must come in order:
 * FillTransferInformation throws unless a creditor and isProgressionShort were set earlier, and
 * SummarizeTransfer also needs a non-zero amount and a non-null date.
 */
package com.webank.ui.payment.workflow

import androidx.lifecycle.ViewModel

import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts
import com.webank.ui.payment.confirmation.TransferType
import com.webank.ui.payment.workflow.model.InternalTransferDirection
import com.webank.ui.payment.workflow.model.TransferStep
import com.webank.ui.payment.workflow.model.TransferUiModel
import com.webank.ui.payment.workflow.model.TransferWorkflow

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat

import javax.inject.Inject

@HiltViewModel
class SharedTransferViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts from TransferUiModel defaults and is replaced as a whole by applyStep, so any earlier
     * read keeps the old snapshot.
     */
    var uiModel: TransferUiModel = TransferUiModel()


    fun applyStep(step: TransferStep) {
        uiModel = when (step) {
            is TransferStep.ChooseAccounts -> {
                // An external creditor gives External, an internal one gives Internal, and no
                // creditor gives None; for Internal, a debtor with isCSL true means
                // TO_CURRENT_ACCOUNT, otherwise TO_SAVING_ACCOUNT.
                val workflow = when (step.accounts.creditor) {
                    is AccountUiModel.External -> {
                        TransferWorkflow.External
                    }

                    is AccountUiModel.Internal -> {
                        TransferWorkflow.Internal(
                            if (step.accounts.debtor.isCSL)
                                InternalTransferDirection.TO_CURRENT_ACCOUNT
                            else
                                InternalTransferDirection.TO_SAVING_ACCOUNT
                        )
                    }

                    null -> {
                        TransferWorkflow.None
                    }
                }

                // isProgressionShort is true only when the creditor is internal, so a null or
                // external creditor sets false.
                uiModel.copy(
                    accounts = step.accounts,
                    workflow = workflow,
                    isProgressionShort = step.accounts.creditor is AccountUiModel.Internal,
                )
            }

            is TransferStep.StartExternalWorkflow -> {
                // Keeps only the current account as debtor and drops any creditor chosen before.
                uiModel.copy(
                    accounts = Accounts(
                        debtor = step.currentAccount,
                        creditor = null
                    ),
                    workflow = TransferWorkflow.External,
                    isProgressionShort = true,
                )
            }

            is TransferStep.SelectBeneficiary -> {
                uiModel.copy(
                    accounts = step.accounts,
                    workflow = TransferWorkflow.External,
                    isProgressionShort = step.isProgressionShort,
                )
            }

            is TransferStep.FillTransferInformation -> {
                // A missing creditor or missing isProgressionShort means an earlier step was
                // skipped, and the step throws instead of updating.
                if (uiModel.accounts?.creditor == null) {
                    throw Exception("accounts should not be null at step=$step")
                }
                if (uiModel.isProgressionShort == null) {
                    throw Exception("isProgressionShort should not be null at step=$step")
                }


                // Converts the displayed date to the API format; an unparsable date becomes an empty string
                val inputFormat = SimpleDateFormat("dd/MM/yyyy")
                // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls
                // over into a later date instead of failing.
                val outputFormat = SimpleDateFormat("yyyy-MM-dd")

                // runCatching turns a parse exception into null, which the copy below stores as an
                // empty string.
                val formattedDate = runCatching {
                    inputFormat.parse(step.date)?.let {
                        outputFormat.format(it)
                    }
                }.getOrNull()

                uiModel.copy(
                    amount = step.amount.toDouble(),
                    currency = step.currency,
                    date = formattedDate ?: "",
                    reason = step.reason,
                    isScheduled = step.isDiffered

                )
            }

            is TransferStep.SummarizeTransfer -> {
                if (uiModel.accounts?.creditor == null) {
                    throw Exception("accounts should not be null at this  step=$step")
                }
                if (uiModel.isProgressionShort == null) {
                    throw Exception("isProgressionShort should not be null at step=$step")
                }

                // Zero is taken as the unset default, so a real zero amount is also rejected here.
                if (uiModel.amount == 0.0) {
                    throw Exception("amount should not have default value at this  step=$step")
                }
                // An empty date from an unparsable input is not null and passes this check.
                if (uiModel.date == null) {
                    throw Exception("date should not be null at this  step=$step")
                }

                val confirm = step.transferType
                // NONE counts as no confirmation choice and is rejected.
                if (confirm == TransferType.NONE) {
                    throw Exception("confirm status should not be none at this  step=$step")
                }
                // Only transferType changes; every other field stays as earlier steps set it.
                uiModel.copy(
                    transferType = confirm
                )
            }
        }
    }
}
