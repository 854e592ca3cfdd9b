/*
 * Defines the offer-change operations: fetch documents by type or the unsigned contract for a new
 * offer, start e-signing with a change request, and consent. Each call returns a Result.
 */
package com.webank.data.account.changeoffer

import com.webank.data.account.detail.OfferChangeRequestDto
import com.webank.data.applicant.model.ContractDto
import com.webank.data.applicant.model.ESigningSessionDto
import com.webank.utils.model.Result

interface ChangeOfferRepository {
    suspend fun consentSigningContract(): Result<ESigningSessionDto>
    suspend fun getESigningDocuments(documentType: String): Result<ContractDto>
    suspend fun getUnsignedDocuments(newOffer: String): Result<ContractDto>
    suspend fun startSigningContract(request: OfferChangeRequestDto): Result<ESigningSessionDto>
}
