/*
 * Performs the offer-change and e-signing calls. Each method forwards to the matching
 * BankAccountService call inside apiRequestManager.readRestResponse, which turns it into a Result.
 * All four methods pass the same CONTRACT_SIGNING_OFFER tag, so they cannot be told apart by tag.
 */
package com.webank.data.account.changeoffer

import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.account.detail.OfferChangeRequestDto
import com.webank.data.applicant.model.ContractDto
import com.webank.data.applicant.model.ESigningSessionDto
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class ChangeOfferRemoteRepository @Inject constructor(
    private val bankAccountService: BankAccountService,
    private val apiRequestManager: ApiRequestManager,
) : ChangeOfferRepository {

    override suspend fun consentSigningContract(): Result<ESigningSessionDto> =
        apiRequestManager.readRestResponse("CONTRACT_SIGNING_OFFER") {
            bankAccountService.consentSigningContract()
        }

    override suspend fun getESigningDocuments(
        documentType: String
    ): Result<ContractDto> =
        apiRequestManager.readRestResponse("CONTRACT_SIGNING_OFFER") {
            bankAccountService.getESigningDocuments(documentType)
        }

    /**
     * newOffer reaches the server as the offer query parameter of the UNSIGNED_CONTRACT route.
     */
    override suspend fun getUnsignedDocuments(newOffer: String): Result<ContractDto> =
        apiRequestManager.readRestResponse("CONTRACT_SIGNING_OFFER") {
            bankAccountService.getUnsignedDocuments(newOffer)
        }

    /**
     * request carries the OfferChangeRequestDto body for the POST that opens the signing session.
     */
    override suspend fun startSigningContract(request: OfferChangeRequestDto): Result<ESigningSessionDto> =
        apiRequestManager.readRestResponse("CONTRACT_SIGNING_OFFER") {
            bankAccountService.startSigningContract(request)
        }
}
