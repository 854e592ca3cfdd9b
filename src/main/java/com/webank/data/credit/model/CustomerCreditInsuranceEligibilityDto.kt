/*
 * Four non-null flags about a customer's credit insurance eligibility; nothing here combines them.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class CustomerCreditInsuranceEligibilityDto(
    val isFragile: Boolean,
    val isLegalAccessToBankAccount: Boolean,
    val isFrenchResident: Boolean,
    val hasFrenchMobilePhoneNumber: Boolean,
)
