/*
 * The three states the synthesis screen can show; only Success carries the loaded loan synthesis.
 */
package com.webank.ui.credit.screen.personalloansynthesis

import com.webank.repo.credit.model.LoanSynthesis

sealed class PersonalLoanSynthesisState {

    object Loading : PersonalLoanSynthesisState()

    object Error : PersonalLoanSynthesisState()

    data class Success(val loanSynthesis: LoanSynthesis) : PersonalLoanSynthesisState()
}
