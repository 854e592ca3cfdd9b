/*
 * Screen state is either loading, an error, or a loaded synthesis paired with a management-KO
 * flag.
 */
package com.webank.ui.credit.screen.insurancesynthesis

import com.webank.repo.credit.model.InsuranceSynthesis

sealed class InsuranceSynthesisState {
    data object Loading : InsuranceSynthesisState()
    data object Error : InsuranceSynthesisState()
    data class Success(
        val insuranceSynthesis: InsuranceSynthesis,
        val isInsuranceManagementKO: Boolean
    ) : InsuranceSynthesisState()
}
