/*
 * Result of checking whether an IBAN can be reached: Reachable carries the IbanReachability data,
 * while both failure cases carry an IbanInputFieldError.
 */
package com.webank.ui.payment.beneficiary.add.models

import com.webank.repo.payment.model.IbanReachability

sealed class ReachabilityStatus {
    object Default : ReachabilityStatus()

    data class Reachable(
        val ibanReachability: IbanReachability
    ) : ReachabilityStatus()

    /**
     * Reason defaults to IBAN_UNREACHABLE_ERROR, and WSError defaults to GENERIC_ERROR.
     */
    data class Unreachable(
        val reason: IbanInputFieldError = IbanInputFieldError.IBAN_UNREACHABLE_ERROR
    ) : ReachabilityStatus()

    data class WSError(
        val reason: IbanInputFieldError = IbanInputFieldError.GENERIC_ERROR
    ) : ReachabilityStatus()
}
