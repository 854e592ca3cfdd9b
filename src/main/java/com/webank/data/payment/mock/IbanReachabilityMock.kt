package com.webank.data.payment.mock

import com.webank.data.payment.model.IbanReachabilityDto

/**
 * One reachable result that carries a BIC and a bank name for an IBAN check.
 */
val reachabilityIban = IbanReachabilityDto(
    bic = "PSSTFRPPLIL",
    bankName = "LA BANQUE POSTALE",
    isReachable = true,
).apply {
    bic
    bankName
    isReachable
}
