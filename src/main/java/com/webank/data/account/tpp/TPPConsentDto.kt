/*
 * Consent from the info endpoint; paymentDetails is nullable, so payment data is optional.
 */
package com.webank.data.account.tpp

import androidx.annotation.Keep

@Keep
data class TPPConsentDto(
    val consentId: String,
    val tppName: String,
    val scope: String,
    val paymentDetails: PaymentDetailsDto?
)
