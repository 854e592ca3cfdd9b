/*
 * Implements wallet token checks and enrollment against two card API services, routing each call
 * through the shared request manager, and keeps timestamps in secured storage keyed by token
 * reference id. A single in-memory wallet card record is shared between setWalletCardInformation
 * and enrollWalletToken. Enrolling clears that record when its reference id matches, and also
 * deletes that token's stored timestamp.
 */
package com.webank.data.card.tapandpay.external

import com.webank.data.card.CardActionsApiService
import com.webank.data.card.CardIdDto
import com.webank.data.card.CheckWalletTokenDto
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.card.WalletCardInformationDto
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.utils.model.Result

import java.time.LocalDateTime

import javax.inject.Inject

class WalletCardVerificationRepositoryImpl @Inject constructor(
    private val cardActionsApiService: CardActionsApiService,
    private val sensitiveCardApiService: SensitiveCardApiService,
    private val apiRequestManager: ApiRequestManager,
    private val storeSecuredDataSource: StoreSecuredDataSource,
) : WalletCardVerificationRepository {

    private var walletCardInformation: WalletCardInformationDto? = null

    override suspend fun checkWalletTokenEnrollment(token: String): Result<CheckWalletTokenDto> {
        return apiRequestManager.readRestResponse("WALLET_CARD_VERIFICATION_CHECK_TOKEN") {
            cardActionsApiService.checkWalletTokenEnrollment(token)
        }
    }

    override suspend fun enrollWalletToken(tokenReferenceId: String,token: String): Result<CardIdDto> {
        // With no record, the safe call yields null and the comparison with the non-null id is
        // false, so nothing changes.
        if(walletCardInformation?.tokenReferenceID.equals(tokenReferenceId)) walletCardInformation = null
        storeSecuredDataSource.remove(tokenReferenceId)
        return apiRequestManager.readRestResponse("WALLET_CARD_VERIFICATION_ENROLL_TOKEN") {
            // Unlike the check call, this one sends the token with a Bearer prefix, through the
            // sensitive-card service.
            sensitiveCardApiService.enrollWalletToken(tokenReferenceId,"Bearer $token")
        }
    }

    override fun getWalletCardInformation(): WalletCardInformationDto? = walletCardInformation

    override fun setWalletCardInformation(walletCardInformationDto: WalletCardInformationDto) {
        this.walletCardInformation = walletCardInformationDto
    }

    override fun getTimestamp(tokenReferenceId: String): String? {
        val localDateStr = LocalDateTime.now().toString()
        return storeSecuredDataSource.getString(tokenReferenceId,localDateStr)
    }

    override fun storeTimestamp(tokenReferenceId: String) {
        // Stored as LocalDateTime.toString text in local time, with no zone or offset.
        val localDateStr = LocalDateTime.now().toString()
        storeSecuredDataSource.putString(tokenReferenceId,localDateStr)
    }

    companion object
}
