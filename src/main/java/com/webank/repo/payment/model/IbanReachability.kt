/*
 * Reports whether an IBAN is reachable, with a bic and bankName that may be null.
 */
package com.webank.repo.payment.model

data class IbanReachability(
    val bic: String?,
    val bankName: String?,
    val isReachable: Boolean
)
