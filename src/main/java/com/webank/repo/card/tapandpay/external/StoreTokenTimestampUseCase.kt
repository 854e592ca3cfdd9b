/*
 * Has the repository store a timestamp for a token reference id; the caller passes only the id,
 * not a time.
 */
package com.webank.repo.card.tapandpay.external

import com.webank.data.card.tapandpay.external.WalletCardVerificationRepository
import com.webank.domain.core.BaseUseCase
import javax.inject.Inject

class StoreTokenTimestampUseCase @Inject constructor(
    private val repository: WalletCardVerificationRepository
) : BaseUseCase() {
    operator fun invoke(tokenReferenceId: String) = repository.storeTimestamp(tokenReferenceId)
}
