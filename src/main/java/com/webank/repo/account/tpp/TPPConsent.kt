/*
 * Domain view of a consent; paymentDetails is null when the response carries no payment data.
 */
package com.webank.repo.account.tpp

data class TPPConsent(val name: String, val scope: String, val consentId: String, val paymentDetails: PaymentDetails?)
