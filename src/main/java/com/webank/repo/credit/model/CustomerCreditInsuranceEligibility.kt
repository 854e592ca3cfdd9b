/*
 * Eligibility facts for credit insurance. isEligible is recomputed on each read and requires
 * residence, not fragile, legal account access and a French mobile number.
 */
package com.webank.repo.credit.model

data class CustomerCreditInsuranceEligibility(
    val isFrenchResident: Boolean,
    val isFragile: Boolean,
    val isLegalAccessToBankAccount: Boolean,
    val hasFrenchMobilePhoneNumber: Boolean
) {
    val isEligible: Boolean
        get() = isFrenchResident && !isFragile && isLegalAccessToBankAccount && hasFrenchMobilePhoneNumber
}
