/*
 * Tracking events for actions taken from the insurance synthesis: managing the contract, declaring
 * a claim or requesting termination.
 */
package com.webank.ui.credit.tracking

internal sealed class InsuranceSynthesisEvent : CreditInsuranceEvent() {
    data object InsuranceContractManagement : InsuranceSynthesisEvent()
    data object ClaimDeclaration : InsuranceSynthesisEvent()
    data object TerminationRequest: InsuranceSynthesisEvent()
}
