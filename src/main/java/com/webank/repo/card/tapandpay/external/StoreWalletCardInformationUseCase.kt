/*
 * Hands a WalletCardInformationDto straight to the repository with no mapping;
 * GetStoredWalletCardInformationUseCase uses the getter on the same repository interface.
 */
package com.webank.repo.card.tapandpay.external

import com.webank.data.card.tapandpay.external.WalletCardVerificationRepository
import com.webank.domain.core.BaseUseCase
import com.webank.data.card.WalletCardInformationDto
import javax.inject.Inject

class StoreWalletCardInformationUseCase @Inject constructor(
    private val repository: WalletCardVerificationRepository
) : BaseUseCase() {
    operator fun invoke(walletCardInformation: WalletCardInformationDto) =
        repository.setWalletCardInformation(walletCardInformation)
}
