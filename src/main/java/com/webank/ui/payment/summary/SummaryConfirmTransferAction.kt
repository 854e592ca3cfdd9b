/*
 * Handles the summary screen's confirm button. It logs an analytics event, then needs a transfer
 * model and a Success state not already marked in progress before it builds a TransferRequest from
 * the model's amount, currency, date, accounts and reason. An Internal transfer toward a saving
 * account marks the state in progress and passes the request to confirmTransferRequest. Every
 * other workflow stores the request in _paymentRequest and launches
 * confirmSensitiveTransferAuthentication instead.
 */
package com.webank.ui.payment.summary

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.repo.payment.model.TransferAmount
import com.webank.repo.payment.model.TransferRequest
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.workflow.model.InternalTransferDirection
import com.webank.ui.payment.workflow.model.TransferWorkflow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes no arguments and reads everything from the SummaryViewModel's transferUiModel and
 * stateFlow; run lets the view model's members resolve unqualified.
 */
internal class SummaryConfirmTransferAction(private val viewModel: SummaryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            // The event is sent before any check, so it is logged even when the click is then
            // ignored.
            analyticsTracker.trackEvent(PaymentEventTag.SummaryValidationButton, null)

            // A null transferUiModel reaches the elvis at the end and throws; a non-null model
            // with a state other than Success just returns.
            transferUiModel?.let { uiModel ->
                val state = stateFlow.value as? SummaryState.Success ?: return

                // Ignores repeated clicks while a transfer is already flagged as in progress.
                if (state.isTransferInProgress) return

                val workflow = uiModel.workflow
                val currency = uiModel.currency
                val amount = uiModel.amount
                val date = uiModel.date
                val accounts = uiModel.accounts

                when {
                    // Only an Internal workflow with direction TO_SAVING_ACCOUNT takes this path;
                    // other Internal directions and all other workflows go to the else branch.
                    workflow is TransferWorkflow.Internal &&
                        workflow.direction == InternalTransferDirection.TO_SAVING_ACCOUNT -> {
                        (stateFlow.value as? SummaryState.Success)?.let { state ->
                            if (state.isTransferInProgress) return

                            // The flag is set before the request is built, so a second click that
                            // arrives meanwhile is stopped by the checks above.
                            stateFlow.update { state.copy(isTransferInProgress = true) }

                            // A missing debtor id, date or account identifier ends the action
                            // silently, and no request is sent.
                            val debtorAccountId = accounts?.debtor?.id ?: return
                            val localDate = date ?: return
                            val accountIdentifier = SummaryViewModel.getAccountIdentifier(uiModel) ?: return
                            // The creditor is cast to External only for its label and BIC; for any
                            // other creditor kind the cast gives null, so receiverName and
                            // receiverBic are null.
                            val account = accounts.creditor as? AccountUiModel.External

                            val transferRequest = TransferRequest(
                                paymentAmount = TransferAmount(amount.toString(), currency),
                                desiredExecutionDate = localDate,
                                senderAccountId = debtorAccountId,
                                receiverIban = accountIdentifier,
                                receiverName = account?.label,
                                receiverBic = account?.bic,
                                reason = uiModel.reason
                            )

                            // Runs in viewModelScope, so it is cancelled with the view model;
                            // lastState is the snapshot taken before the in-progress flag was set.
                            viewModelScope.launch {
                                confirmTransferRequest(transferRequest = transferRequest, lastState = state)
                            }
                        }
                    }

                    else -> {
                        (stateFlow.value as? SummaryState.Success)?.let { state ->
                            val debtor = accounts?.debtor?.id ?: return
                            val accountIdentifier = SummaryViewModel.getAccountIdentifier(uiModel) ?: return
                            val localDate = date ?: return
                            val account = accounts.creditor as? AccountUiModel.External

                            // This branch stores the request on the view model instead of passing
                            // it along and does not set isTransferInProgress; isInstant mirrors
                            // the type chosen through SummaryPaymentTypeAction.
                            _paymentRequest = TransferRequest(
                                paymentAmount = TransferAmount(amount.toString(), currency),
                                desiredExecutionDate = localDate,
                                senderAccountId = debtor,
                                receiverIban = accountIdentifier,
                                receiverName = account?.label,
                                receiverBic = account?.bic,
                                reason = uiModel.reason,
                                isInstant = state.isInstantPaymentSelected
                            )

                            viewModelScope.launch {
                                confirmSensitiveTransferAuthentication(lastState = state)
                            }
                        }
                    }
                }
                // Gives the let block a Unit result, so the elvis throws only when transferUiModel
                // itself is null.
                Unit
            } ?: throw Exception("TransferUiModel cannot be null or empty when calling confirmTransfer")
        }
    }
}
