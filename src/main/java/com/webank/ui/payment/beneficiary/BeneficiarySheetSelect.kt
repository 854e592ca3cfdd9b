package com.webank.ui.payment.beneficiary

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import com.webank.ui.payment.accounts.model.AccountUiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class BeneficiarySheetSelect(
    private val viewModel: BeneficiariesViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : (AccountUiModel.External) -> Unit {
    /**
     * Selects at once, then selects again inside the coroutine before calling show() on the sheet
     * state, so the sheet call always follows the selection.
     */
    override fun invoke(beneficiary: AccountUiModel.External) {
        viewModel.selectBeneficiary(beneficiary)
        scope.launch {
            viewModel.selectBeneficiary(beneficiary)
            sheetState.show()
        }
    }
}
