/*
 * Confirms the beneficiary chosen in the details modal. It pairs that beneficiary with the debtor
 * from the view model's transfer model and reports the pair. It then logs an analytics event and
 * rebuilds the state from the list alone.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.runtime.State

import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.ui.payment.common.Accounts

import kotlinx.coroutines.flow.update

internal class BeneficiaryDetailsConfirm(
    private val state: State<BeneficiariesState>,
    private val viewModel: BeneficiariesViewModel,
    private val onAccountsSelected: (Accounts) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The selection is read from the Compose state passed in, not from uiState. Without a
        // Success state, a selection or a debtor, the method returns with no effect.
        val beneficiary = (state.value as? BeneficiariesState.Success)?.selectedBeneficiary ?: return
        val accounts = Accounts(
            viewModel.transferUiModel?.accounts?.debtor ?: return,
            beneficiary
        )
        onAccountsSelected(accounts)
        (viewModel.uiState.value as? BeneficiariesState.Success)?.let { success ->
            viewModel.analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryDetailsModalButton, null)
            viewModel.uiState.update { _ ->
                BeneficiariesState.Success(success.beneficiaries, false, null, false, false)
            }
        }
    }
}
