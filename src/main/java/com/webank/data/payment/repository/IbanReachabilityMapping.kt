/*
 * Maps an IBAN reachability DTO to the domain IbanReachability, copying the BIC, bank name and
 * reachability flag unchanged.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.IbanReachabilityDto
import com.webank.repo.payment.model.IbanReachability

internal val toIbanReachability: (IbanReachabilityDto) -> IbanReachability = { dto ->
    IbanReachability(
        bic = dto.bic,
        bankName = dto.bankName,
        isReachable = dto.isReachable
    )
}
