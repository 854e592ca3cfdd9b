package com.webank.repo.card.tapandpay.external

import com.webank.domain.core.BaseUseCase
import javax.inject.Inject

/**
 * Takes no constructor dependencies, so it needs no repository binding to inject.
 */
class IsWalletTokenTimestampValidUseCase @Inject constructor() : BaseUseCase() {
    companion object
}
