/*
 * Reads wallet card information from the repository and converts it into a WalletCardInformation
 * model, returning null when the repository returns null.
 */
package com.webank.repo.card.tapandpay.external

import com.webank.data.card.tapandpay.external.WalletCardVerificationRepository
import com.webank.domain.core.BaseUseCase
import com.webank.repo.card.model.WalletCardInformation
import javax.inject.Inject

class GetStoredWalletCardInformationUseCase @Inject constructor(
    private val repository: WalletCardVerificationRepository
) : BaseUseCase() {
    fun getWalletCardInformation(): WalletCardInformation? {
       val result = repository.getWalletCardInformation()
        // Each missing field becomes an empty string, so a record with only some fields set still
        // yields a complete model.
        return result?.let {
            WalletCardInformation(
                panReferenceID = it.panReferenceID ?: "",
                tokenRequestorID = it.tokenRequestorID ?: "",
                tokenReferenceID = it.tokenReferenceID ?: "",
                walletAccountID = it.walletAccountID ?: "",
                panLast4 = it.panLast4 ?: "",
                deviceID = it.deviceID ?: ""
            )
        }
    }
}
