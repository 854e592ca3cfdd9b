/*
 * Pairs a list of beneficiaries with a list of internal accounts; neither list may be null.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class CreditorAccountsDto (
    val beneficiaries: List<BeneficiaryDto>,
    val accounts: List<InternalAccountDto>
)
