/*
 * Three screen states; only Success carries data, the LoanSynthesis the list displays.
 */
package com.webank.ui.credit.screen.renewableloans

import com.webank.repo.credit.model.LoanSynthesis

sealed class RenewableLoanState {
    object Loading : RenewableLoanState()
    data class Success(val loanSynthesis: LoanSynthesis) : RenewableLoanState()
    object Error : RenewableLoanState()
}
