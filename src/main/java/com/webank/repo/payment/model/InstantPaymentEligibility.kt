/*
 * Wraps a single eligibility flag, declared var so it can change after creation.
 */
package com.webank.repo.payment.model

data class InstantPaymentEligibility(
    var isEligible: Boolean
)
