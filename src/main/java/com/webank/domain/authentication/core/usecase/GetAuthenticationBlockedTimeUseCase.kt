/*
 * Turns the stored blocked-time text into a LocalDateTime.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class GetAuthenticationBlockedTimeUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    private val repository: AuthenticationRepository = repository

    /**
     * There are two outcomes. A stored value is parsed as an ISO date-time. A missing value
     * returns the current clock time, so a check of whether that time has passed sees no block.
     */
    suspend fun getBlockedTime(): LocalDateTime {
        val blockedTime = repository.getAuthenticationBlockedTime()?.let {
            // LocalDateTime.parse throws DateTimeParseException when the stored text does not
            // match DateTimeFormatter.ISO_DATE_TIME, and nothing here catches it.
            LocalDateTime.parse(
                it,
                DateTimeFormatter.ISO_DATE_TIME
            )
        }
        // LocalDateTime.now() is read on each call, so two calls with nothing stored give
        // different results.
        return blockedTime ?: LocalDateTime.now()
    }
}
