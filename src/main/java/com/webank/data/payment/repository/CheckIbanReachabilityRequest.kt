/*
 * Calls the payment API's IBAN reachability check, wrapping the given IBAN in a request DTO.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.IbanReachabilityRequestDto

internal suspend fun PaymentRepositoryImpl.checkIbanReachabilityRequest(iban: String) =
    paymentApiService.checkIbanReachability(IbanReachabilityRequestDto(iban))
