/*
 * Enforces escalating lockouts after failed authentications by pairing a persisted attempt counter
 * with a persisted blocked-until timestamp, both reached through use cases. Each failure is
 * recorded by isMaxAttemptsReached, which increments the counter and, once it reaches the first
 * threshold in the blocked-time map, stores a new block end. isAttemptsCountAvailable later
 * compares that stored end with the current time. The map is picked on every call, either the dev
 * table or the production table, as appConfig decides.
 */
package com.webank.ui.core.sca

import com.webank.core.AppLogger
import com.webank.domain.authentication.core.usecase.GetAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.GetAuthenticationBlockedTimeUseCase
import com.webank.domain.authentication.core.usecase.IncrementAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.ResetAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.SetAuthenticationBlockedTimeUseCase
import com.webank.utils.AppConfig
import com.webank.utils.authentication.AuthenticationController
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class AuthenticationAttemptsImpl(
    private val appConfig: AppConfig,
    private val getAuthenticationAttemptsUseCase: GetAuthenticationAttemptsUseCase,
    private val incrementAuthenticationAttemptsUseCase: IncrementAuthenticationAttemptsUseCase,
    private val resetAuthenticationAttemptsUseCase: ResetAuthenticationAttemptsUseCase,
    private val setAuthenticationBlockedTimeUseCase: SetAuthenticationBlockedTimeUseCase,
    private val getAuthenticationBlockedTimeUseCase: GetAuthenticationBlockedTimeUseCase,
    private val appLogger: AppLogger
) : AuthenticationAttempts {

    /**
     * Reads the same counter that PIN failures increment but does not increment it, so this is
     * true from the second recorded attempt on.
     */
    override suspend fun isBiometricMaxAttemptsReached(): Boolean {
        val biometricAttempt =
            getAuthenticationAttemptsUseCase.getAttempts()
        return biometricAttempt >= 2
    }

    override suspend fun isMaxAttemptsReached(): Boolean {
        incrementAuthenticationAttemptsUseCase.increment()
        val pinAttempt = getAuthenticationAttemptsUseCase.getAttempts()
        appLogger.logInfo("SCA Authentication failed $pinAttempt times")
        // A count below the map's first key returns false and stores no block.
        if (pinAttempt < getBlockedTimeMap().keys.first()) return false
        // A count with no exact entry, such as one past the last key, falls back to the last
        // entry's duration, which is added as seconds.
        val blockedTime = getBlockedTimeMap()[pinAttempt] ?: getBlockedTimeMap().entries.last().value
        val blockUserUntil = LocalDateTime.now().plusSeconds(blockedTime.toLong())
        appLogger.logInfo("SCA blocked until $blockUserUntil")
        setAuthenticationBlockedTimeUseCase.setBlockedTime(blockUserUntil.format(DateTimeFormatter.ISO_DATE_TIME).toString())

        return true
    }

    override suspend fun isAttemptsCountAvailable(): Boolean {
        val pinAttempt = getAuthenticationAttemptsUseCase.getAttempts()
        if (pinAttempt < getBlockedTimeMap().keys.first()) return true
        appLogger.logInfo("SCA Authentication failed $pinAttempt times")

        val blockUserUntil: LocalDateTime =
            getAuthenticationBlockedTimeUseCase.getBlockedTime()
        val now = LocalDateTime.now()
        appLogger.logInfo("SCA blocked until $blockUserUntil")
        // True only once the stored block end has passed, so a time equal to the end still counts
        // as blocked.
        return now.isAfter(blockUserUntil)
    }

    override suspend fun resetAuthAttempts() {
        resetAuthenticationAttemptsUseCase.reset()
        appLogger.logInfo("SCA reset Authentication control")
    }

    // Failed-attempt count mapped to the blocking duration applied at that count
    private fun getBlockedTimeMap() =
        if (appConfig.isDevOrMock()) AuthenticationController.devBlockedTimes else AuthenticationController.blockedTimes
}
