/*
 * Models the three states of the insurance screen: loading, error, and success holding partner
 * information with its URL.
 */
package com.webank.ui.credit.screen.manageinsurance

import com.webank.repo.credit.model.CreditPartnerInformation

sealed class ManageInsuranceState {
    object Loading : ManageInsuranceState()
    data class Success(val creditPartnerInformation: CreditPartnerInformation) : ManageInsuranceState()
    object Error : ManageInsuranceState()
}
