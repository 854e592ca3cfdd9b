/*
 * Contract for counting failed authentication attempts, checking attempt limits and timed blocks,
 * and resetting the count.
 */
package com.webank.ui.core.sca

interface AuthenticationAttempts {
    suspend fun isBiometricMaxAttemptsReached(): Boolean
    suspend fun isMaxAttemptsReached(): Boolean
    suspend fun isAttemptsCountAvailable(): Boolean
    suspend fun resetAuthAttempts()
}
