package com.webank.ui.core.sca

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.domain.authentication.core.usecase.AuthenticateWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.AuthenticateWithPasscodeUseCase
import com.webank.domain.authentication.core.usecase.IsBiometricRegistrationEnabledUseCase
import com.webank.domain.authentication.core.usecase.LoginUserWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.LoginUserWithPasscodeUseCase
import com.webank.domain.authentication.core.usecase.RegisterUserWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.RegisterUserWithPasscodeUseCase
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.utils.authentication.model.ActionToken
import com.webank.utils.authentication.model.UserToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AuthenticatorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: AppLogger,
    private val authenticationAttempts: AuthenticationAttempts,
    private val biometricRegistrationEnabledUseCase: IsBiometricRegistrationEnabledUseCase,
    private val authenticateWithBiometricsUseCase: AuthenticateWithBiometricsUseCase,
    private val authenticateWithPasscodeUseCase: AuthenticateWithPasscodeUseCase,
    private val loginUserWithBiometricsUseCase: LoginUserWithBiometricsUseCase,
    private val loginUserWithPasscodeUseCase: LoginUserWithPasscodeUseCase,
    private val registerUserWithBiometricsUseCase: RegisterUserWithBiometricsUseCase,
    private val registerUserWithPasscodeUseCase: RegisterUserWithPasscodeUseCase,
) : StrongCustomerAuthenticator, Login, Registration {

    /**
     * Checks whether the biometric maximum attempts have been reached.
     */
    override suspend fun isLoggedIn(): Boolean =
        authenticationAttempts.isBiometricMaxAttemptsReached()

    /**
     * Check if user has locked out
     */
    override suspend fun isLockedOut(): Boolean =
        authenticationAttempts.isMaxAttemptsReached()

    /**
     * Gets the authentication method to use, either
     * 1. Authentication error (no attempts available)
     * 2. Use passcode
     * 3. Use biometrics
     * 4. No biometrics enrolled on the device
     */
    override suspend fun getAuthenticationMethod(): AuthenticationMethod {
        //If we reached maximum attempts
        if (authenticationAttempts.isAttemptsCountAvailable().not()) {
            // This check comes first: once attempts are exhausted, neither passcode nor biometrics
            // is offered.
            logger.logInfo(message = "SCA Sorry come back later")
            return AuthenticationMethod.AUTHENTICATION_ERROR
        }

        //if biometric registration is disabled
        if (biometricRegistrationEnabledUseCase.isBiometricRegistrationEnabled().not()) {
            // A disabled registration flag forces passcode even when the device supports strong
            // biometrics.
            return AuthenticationMethod.PASSCODE
        }

        //if we have not reached biometric maximum attempts.
        return if (authenticationAttempts.isBiometricMaxAttemptsReached().not()) {
            // Without a secure lock screen, or without a KeyguardManager, biometrics are never
            // queried. The status is forced to none-enrolled, which leads to
            // BIOMETRIC_NOT_ENROLLED, not PASSCODE.
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            val authStatus = when {
                /**
                 * BIOMETRIC_STRONG	Int: A mask to request any of the strong authenticators.
                 */
                keyguardManager?.isDeviceSecure == true -> BiometricManager.from(context)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                else -> BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            }
            when (authStatus) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    logger.logDebug("Device supports Biometrics")
                    AuthenticationMethod.BIOMETRIC
                }
                // This status can come from the device itself or from the missing-lock-screen case
                // above.
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    logger.logDebug("User has no biometrics registered in the device")
                    AuthenticationMethod.BIOMETRIC_NOT_ENROLLED
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    logger.logDebug("Hardware does not support biometrics")
                    AuthenticationMethod.PASSCODE
                }
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                    logger.logDebug("Biometric is not secured. Sensor update required")
                    AuthenticationMethod.PASSCODE
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    logger.logDebug("Biometric Hardware is not available. Try again later")
                    AuthenticationMethod.PASSCODE
                }
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    logger.logDebug("Biometric not compatible with current Android version")
                    AuthenticationMethod.PASSCODE
                }
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                    logger.logDebug("Unable to determine whether the user can authenticate")
                    AuthenticationMethod.PASSCODE
                }
                else -> {
                    // Any status not listed above falls back to passcode, so a new
                    // BiometricManager code never blocks authentication.
                    logger.logDebug("Unknown error")
                    AuthenticationMethod.PASSCODE
                }
            }
        } else {
            /**
             * if biometric maximum attempts reached
             * Fall back to the passcode
             */
            AuthenticationMethod.PASSCODE
        }
    }

    /**
     * The login prompt follows the authentication method: locked out once no attempt is left,
     * biometrics (with the passcode as fallback when none is enrolled), else the passcode.
     */
    override suspend fun getLoginState(): AuthenticationMethod? = when (getAuthenticationMethod()) {
        AuthenticationMethod.AUTHENTICATION_ERROR -> AuthenticationMethod.LOCKED_OUT
        AuthenticationMethod.BIOMETRIC -> AuthenticationMethod.REQUEST_BIOMETRICS
        AuthenticationMethod.BIOMETRIC_NOT_ENROLLED -> AuthenticationMethod.REQUEST_BIOMETRICS_AND_PASSCODE
        else -> AuthenticationMethod.REQUEST_PASSCODE
    }

    /**
     * Performs registration for a new or existing user with biometrics
     * @param passcode String
     * @param credentials List<SecurityQuestion>
     */
    override suspend fun registerUser(
        passcode: String,
        credentials: List<SecurityQuestion>
    ): Result<UserToken> =
        registerUserWithBiometricsUseCase.invoke(
            biometricsEnabled = true,
            passcode = passcode,
            credentials = credentials
        )

    /**
     *  Authenticates a transaction using biometrics
     *  @param transactionType String
     *  @param additionalData Map String, String
     */
    override suspend fun authenticate(
        transactionType: String,
        additionalData: Map<String, String>
    ): Result<ActionToken> {
        // The catch also covers exceptions thrown by handleResult and mapFailedResult, not just by
        // the use case.
        return try {
            // Biometric SCA sends no transaction id, and no passcode unlike verifyTransaction.
            val result = authenticateWithBiometricsUseCase.invoke(
                biometricsEnabled = true,
                transactionId = null,
                transactionType = transactionType,
                additionalData = additionalData
            )
            // Runs on both success and failure. For a failure, the returned error is then replaced
            // by mapFailedResult.
            handleResult(result)
            when (result) {
                is Result.Success -> result
                is Result.Failure -> Result.Failure(mapFailedResult())
            }
        } catch (exception: Exception) {
            // The fixed text is used only when the exception has no message. The built Error is
            // reported, not the raw exception.
            Result.Failure(
                error = Error(
                    exceptionType = LocalErrorType(LocalErrorReason.APP_ERROR),
                    message = exception.message ?: "Error creating SCA keys"
                )
            ).also {
                logger.reportException(exception = it.error)
            }
        }
    }

    /**
     * Login a user with a PIN
     * @param passcode String
     */
    override suspend fun loginWithPin(passcode: String): Result<UserToken> =
        try {
            // Passcode login is called with biometrics off. A failed login leaves the attempt
            // counters untouched here, and only a success resets them.
            loginUserWithPasscodeUseCase.invoke(
                passcode = passcode,
                biometricsEnabled = false
            )
                .also {
                    // userToken is not read; only the success of the result matters for the reset.
                    if (it is Result.Success) {
                        it.data.let { userToken ->
                            authenticationAttempts.resetAuthAttempts()
                        }
                    }
                }
        } catch (e: Exception) {
            // Turns any thrown exception into an APP_ERROR failure instead of letting it reach the
            // caller.
            e.toFailure()
        }

    /**
     * Login a user with biometrics
     */
    override suspend fun loginWithBiometrics(): Result<UserToken> =
        try {
            // Biometric login turns biometrics on, unlike passcode login.
            loginUserWithBiometricsUseCase.invoke(
                passcode = null,
                biometricsEnabled = true
            )
                .also {
                    if (it is Result.Success) {
                        it.data.let { userToken ->
                            authenticationAttempts.resetAuthAttempts()
                        }
                    }
                }
        } catch (e: Exception) {
            e.toFailure()
        }

    /**
     * Authenticates a transaction using the passcode
     */
    override suspend fun verifyTransaction(
        passcode: String,
        transactionType: String,
        additionalData: Map<String, String>
    ): Result<ActionToken> {
        return try {
            // Passcode SCA passes the passcode and turns biometrics off.
            val result = authenticateWithPasscodeUseCase.invoke(
                passcode = passcode,
                transactionType = transactionType,
                biometricsEnabled = false,
                additionalData = additionalData
            )
            handleResult(result)
            when (result) {
                is Result.Success -> result
                is Result.Failure -> Result.Failure(mapFailedResult())
            }
        } catch (exception: Exception) {
            Result.Failure(
                error = Error(
                    exceptionType = LocalErrorType(LocalErrorReason.APP_ERROR),
                    message = exception.message ?: "Error creating SCA keys"
                )
            ).also {
                logger.reportException(exception = it.error)
            }
        }
    }

    /**
     * There is no try/catch here, so exceptions from the use case reach the caller. This call also
     * leaves the attempt counters untouched.
     */
    override suspend fun registerUserWithQuestions(
        passcode: String,
        credentials: List<SecurityQuestion>
    ): Result<UserToken> = registerUserWithPasscodeUseCase.invoke(
        biometricsEnabled = false,
        passcode = passcode,
        credentials = credentials
    )

    /**
     * Returns a locally readable error message based on the current exception
     */
    private fun Exception.toFailure(): Result.Failure {
        // A null localizedMessage becomes an empty message.
        return Result.Failure(
            error = Error(
                exceptionType = LocalErrorType(reason = LocalErrorReason.APP_ERROR),
                message = localizedMessage.orEmpty()
            )
        ).also {
            // Reports the original exception, whereas the SCA paths report the built Error.
            logger.reportException(exception = this@toFailure)
        }
    }

    /**
     * Maps a failed SCA result to a warning or an error depending on whether attempts are still available
     */
    private suspend fun mapFailedResult(): Error {
        // Discards the original failure, including its remote reason. The caller only learns
        // whether attempts remain (SCA_WARNING) or not (SCA_ERROR).
        return if (authenticationAttempts.isAttemptsCountAvailable()) {
            Error(
                exceptionType = LocalErrorType(LocalErrorReason.SCA_WARNING)
            )
        } else {
            Error(
                exceptionType = LocalErrorType(LocalErrorReason.SCA_ERROR)
            )
        }
    }

    /**
     * Updates the attempt counters after an SCA call. It must run before mapFailedResult, so the
     * mapped error reads the counters as this call leaves them.
     */
    private suspend fun handleResult(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                authenticationAttempts.resetAuthAttempts()
            }
            is Result.Failure -> {
                // Each branch is matched with equals() against a freshly built RemoteErrorType, so
                // a match needs RemoteErrorType to compare by value. Only no-network,
                // server-unavailable and timeout failures leave the attempt counters alone.
                when (result.error.exceptionType) {
                    //If the failure result is due to a network unavailability
                    RemoteErrorType(RemoteErrorReason.NO_NETWORK),
                    RemoteErrorType(RemoteErrorReason.SERVER_UNAVAILABLE),
                    RemoteErrorType(RemoteErrorReason.NETWORK_TIMEOUT_ERROR)
                    -> {
                        //the auth attempts are left untouched
                    }
                    else -> {
                        authenticationAttempts.isMaxAttemptsReached()
                    }
                }
            }
        }
    }
}
