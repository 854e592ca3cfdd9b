/*
 * Contract for wallet token enrollment: checking and enrolling tokens remotely, keeping a
 * timestamp per token reference id, and holding the wallet card information currently in use.
 */
package com.webank.data.card.tapandpay.external

import com.webank.data.card.CardIdDto
import com.webank.data.card.CheckWalletTokenDto
import com.webank.data.card.WalletCardInformationDto
import com.webank.utils.model.Result

interface WalletCardVerificationRepository {

    suspend fun checkWalletTokenEnrollment(token: String): Result<CheckWalletTokenDto>

    /**
     * Takes the reference id of the token to enroll plus the caller's auth token.
     */
    suspend fun enrollWalletToken(tokenReferenceId: String,token:String): Result<CardIdDto>

    fun storeTimestamp(tokenReferenceId: String)

    fun getTimestamp(tokenReferenceId: String): String?

    fun getWalletCardInformation(): WalletCardInformationDto?

    fun setWalletCardInformation(walletCardInformationDto: WalletCardInformationDto)
}
