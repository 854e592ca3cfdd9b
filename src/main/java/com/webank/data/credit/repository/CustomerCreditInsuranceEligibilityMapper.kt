/*
 * Copies the four eligibility flags of the DTO one to one into CustomerCreditInsuranceEligibility.
 * No flag is combined or altered here, so any decision based on them is made by code that reads
 * the model.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.model.CustomerCreditInsuranceEligibilityDto
import com.webank.repo.credit.model.CustomerCreditInsuranceEligibility

internal object CustomerCreditInsuranceEligibilityMapper :
    (CustomerCreditInsuranceEligibilityDto) -> CustomerCreditInsuranceEligibility {
    override fun invoke(dto: CustomerCreditInsuranceEligibilityDto) =
        CustomerCreditInsuranceEligibility(
            isFrenchResident = dto.isFrenchResident,
            isFragile = dto.isFragile,
            isLegalAccessToBankAccount = dto.isLegalAccessToBankAccount,
            hasFrenchMobilePhoneNumber = dto.hasFrenchMobilePhoneNumber
        )
}
