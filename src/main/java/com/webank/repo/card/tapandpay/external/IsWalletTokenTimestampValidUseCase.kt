package com.webank.repo.card.tapandpay.external

import com.webank.domain.core.BaseUseCase
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Takes no constructor dependencies, so it needs no repository binding to inject.
 */
class IsWalletTokenTimestampValidUseCase @Inject constructor() : BaseUseCase() {
    /**
     * The timestamp is the ISO-8601 local time stored by StoreTokenTimestampUseCase; it stays valid for a day.
     */
    operator fun invoke(timestamp: String): Boolean =
        runCatching { LocalDateTime.parse(timestamp).plusDays(VALIDITY_DAYS).isAfter(LocalDateTime.now()) }.getOrDefault(false)

    companion object {
        private const val VALIDITY_DAYS = 1L
    }
}
