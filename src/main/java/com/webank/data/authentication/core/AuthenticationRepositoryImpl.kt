/*
 * Implements the authentication repository by turning sign-up, login, step-up authentication,
 * factor updates and cookie fetching into calls on authenticationApiService. Each call is wrapped
 * by apiRequester.request with a url key and a mapper into domain types. Every network method
 * first reads the user id from localUserRepository and fails with userIdMissingError, making no
 * call, when it is absent. Device keys and signatures come from the SCA key repository:
 * registration and factor updates create keys if absent, while login and authenticate only sign
 * with existing ones. The failed attempt count, unblock time and biometric registration flag are
 * kept in storeDataSource under the companion's keys.
 */
package com.webank.data.authentication.core

import com.webank.core.SCAKeyRepository
import com.webank.core.model.Result
import com.webank.core.model.missingValuesError
import com.webank.data.authentication.core.mapper.toUserToken
import com.webank.data.authentication.core.model.request.AuthenticateRequestDto
import com.webank.data.authentication.core.model.request.CookiesRequestDto
import com.webank.data.authentication.core.model.request.DeviceRegistrationRequestDto
import com.webank.data.authentication.core.model.request.LoginRequestDto
import com.webank.data.authentication.core.model.request.SecurityQuestionDto
import com.webank.data.authentication.core.model.request.UpdateFactorsRequestDto
import com.webank.data.authentication.sca.KeyNotFoundException
import com.webank.data.authentication.sca.SCAKeyRepositoryImpl
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.device.DeviceIdRepository
import com.webank.data.core.store.StoreDataSource
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.domain.authentication.core.model.Cookie
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.domain.authentication.token.UserTokenRepository
import com.webank.domain.user.LocalUserRepository
import com.webank.domain.user.models.userIdMissingError
import com.webank.utils.authentication.model.ActionToken
import com.webank.utils.authentication.model.UserToken

import javax.inject.Inject

/**
 * All collaborators come in through constructor injection; the SCA key implementation arrives as
 * its concrete type.
 */
class AuthenticationRepositoryImpl @Inject constructor(
    private val authenticationApiService: AuthenticationApiService,
    private val apiRequester: ApiRequester,
    private val localUserRepository: LocalUserRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val storeDataSource: StoreDataSource,
    private val userTokenRepository: UserTokenRepository,
    userIdRepository: SCAKeyRepositoryImpl
) : AuthenticationRepository {

    /**
     * Only the interface view of the injected key repository is kept, and every key creation,
     * public key read and signing call below goes through it.
     */
    private val scaKeyRepository: SCAKeyRepository = userIdRepository

    /**
     * Registers this device for the user and maps a successful response to a UserToken. The
     * request carries the possession public key, the device id, the passcode and the mapped
     * security answers, plus the inherence public key only when biometrics are enabled.
     */
    override suspend fun registerUser(
        biometricsEnabled: Boolean,
        passcode: String,
        challengeResponseList: List<SecurityQuestion>
    ): Result<UserToken> {
        // Creating the keys runs before the user id check, so it still takes effect
        // when the method fails with userIdMissingError.
        scaKeyRepository.createPossessionKeyIfAbsent()
        if (biometricsEnabled) scaKeyRepository.createInherenceKeyIfAbsent()
        val userId = localUserRepository.getUserUuid()
            ?: return Result.Failure(userIdMissingError)

        // The keys and device id are read inside the request block, so they are read when
        // apiRequester runs it, after the keys above were created.
        return apiRequester.request(
            url = REGISTER_USER_KEY,
            request = {
                val deviceId = deviceIdRepository.getDeviceId()
                val possessionKey = scaKeyRepository.getPossessionPublicKey()
                val inherenceKey = if (biometricsEnabled) scaKeyRepository.getInherencePublicKey() else null

                val requestDto = DeviceRegistrationRequestDto(
                    keyFormat = "X509",
                    securityQuestions = challengeResponseList.map {
                        // Each SecurityQuestion maps to one DTO in the same order; an empty list
                        // sends an empty securityQuestions list.
                        SecurityQuestionDto(
                            questionId = it.questionId,
                            answer = it.answer
                        )
                    },
                    pubKeyInherentFactor = inherenceKey,
                    pubKeyPossessionFactor = possessionKey,
                    deviceId = deviceId,
                    passcode = passcode,
                    userUuid = userId,
                    biometricsEnabled = biometricsEnabled,
                )

                authenticationApiService.registerUser(
                    requestDto
                )
            },
            mapper = {
                it.toUserToken()
            }
        )
    }

    /**
     * Returns the server's cookies for callingUrl as Cookie values whose second field joins name
     * and value, so domain d, name sid and value abc give Cookie(d, "sid=abc").
     */
    override suspend fun getCookies(callingUrl: String): Result<List<Cookie>> {
        // Four preconditions are checked in order, each returning a failure without any request:
        // the user id, a stored token, its access token and its device id. All but the first fail
        // with missingValuesError.
        val userId = localUserRepository.getUserUuid()
            ?: return Result.Failure(userIdMissingError)
        val userToken = userTokenRepository.getUserToken()
            ?: return Result.Failure(missingValuesError)
        val accessToken = userToken.accessToken
            ?: return Result.Failure(missingValuesError)
        // The device id is taken from a second getUserToken read, not from userToken above.
        val userTokenWithDeviceId = userTokenRepository.getUserToken()
            ?: return Result.Failure(missingValuesError)
        val deviceId = userTokenWithDeviceId.deviceId
            ?: return Result.Failure(missingValuesError)

        return apiRequester.request(
            url = FETCH_COOKIES_KEY,
            request = {
                authenticationApiService.getCookies(
                    CookiesRequestDto(
                        deviceId = deviceId,
                        userUuid = userId,
                        url = callingUrl,
                        accessToken = accessToken
                    )
                )
            },
            mapper = {
                it.cookies.map { cookie -> Cookie(cookie.domain, "${cookie.name}=${cookie.value}") }
            }
        )
    }

    /**
     * A missing or non-Int count is treated as 0, so the first failure stores 1 and a stored 2
     * becomes 3.
     */
    override suspend fun incrementAuthenticationAttempts() {
        (getAuthenticationAttempts() ?: 0).let { attempts ->
            storeDataSource.putInt(FAILED_AUTHENTICATION_FREQUENCY_KEY, attempts + 1)
        }
    }

    /**
     * Changes the user's authentication factors. passcode is sent as the current knowledge factor,
     * newPasscode as the replacement and securityQuestionId as the identification factor.
     * registerDevice serves both as the biometricsEnabled flag and as the stored biometric
     * registration value.
     */
    override suspend fun updateFactors(
        passcode: String,
        newPasscode: String?,
        securityQuestionId: String?,
        registerDevice: Boolean,
        includeSignature: Boolean,
        deviceName: String?
    ): Result<UserToken> {
        // The possession key is always made first. When registerDevice is set, the inherence key is
        // made before its public key is read, so the key sent always exists.
        scaKeyRepository.createPossessionKeyIfAbsent()
        val inherenceKey = if (registerDevice) {
            scaKeyRepository.createInherenceKeyIfAbsent()
            scaKeyRepository.getInherencePublicKey()
        } else {
            null
        }
        // The signature is taken once, outside apiCall and after the keys are made, and is sent as null
        // unless includeSignature is set.
        val signature = if (includeSignature) scaKeyRepository.signPossessionFactor() else null
        // The user id check comes after key creation and signing, so those side effects remain
        // even when this returns userIdMissingError.
        val userId = localUserRepository.getUserUuid()
            ?: return Result.Failure(userIdMissingError)
        // keyFormat, platform and the possession public key are sent only when deviceName is
        // given, and all three are null otherwise; deviceName itself is not placed in the request.
        val result = apiRequester.request(
            url = UPDATE_FACTORS_KEY,
            request = {
                val certificateType = if (deviceName != null) "X509" else null
                val platform = if (deviceName != null) "ANDROID" else null
                val authDeviceId = deviceIdRepository.getDeviceId()
                val possessionKey = if (deviceName != null) scaKeyRepository.getPossessionPublicKey() else null
                authenticationApiService.updateFactors(
                    UpdateFactorsRequestDto(
                        userId = userId,
                        knowledgeFactor = passcode,
                        biometricsEnabled = registerDevice,
                        keyFormat = certificateType,
                        platform = platform,
                        deviceId = authDeviceId,
                        identificationFactor = securityQuestionId,
                        passcode = newPasscode,
                        possessionFactor = signature,
                        pubKeyInherentFactor = inherenceKey,
                        pubKeyPossessionFactor = possessionKey,
                    )
                )
            },
            mapper = {
                it.toUserToken()
            }
        )
        // On success, registerDevice is recorded under BIOMETRIC_REGISTRATION_KEY, which
        // isBiometricRegistrationEnabled reads back; a failure leaves the stored flag unchanged.
        when(result) {
            is Result.Success -> {
                storeDataSource.putBoolean(
                    key = BIOMETRIC_REGISTRATION_KEY,
                    value = registerDevice
                )
            }

            is Result.Failure -> {
                // The code is compared as the string "409". Any other error is returned unchanged,
                // while a 409 error keeps its other fields and gets USED_PASSCODE as its message.
                val error = result.error
                // A conflict response means the new passcode was already used
                return Result.Failure(if(error.code == "409") error.copy(message = "USED_PASSCODE") else error)
            }
        }
        return result
    }

    /**
     * Stores the unblock time as given, without parsing, so getAuthenticationBlockedTime returns
     * the same string.
     */
    override suspend fun setAuthenticationBlockedTime(blockedTime: String) {
        storeDataSource.putString(FAILED_AUTHENTICATION_UNBLOCK_TIME_KEY, blockedTime)
    }

    /**
     * Returns null when nothing was stored or when the value under the key is not a String.
     */
    override suspend fun getAuthenticationBlockedTime(): String? {
        return storeDataSource.getAll()[FAILED_AUTHENTICATION_UNBLOCK_TIME_KEY] as? String
    }
    /**
     * Returns null when no count is stored, and also when the stored value is not an Int.
     */
    override suspend fun getAuthenticationAttempts(): Int? {
        return storeDataSource.getAll()[FAILED_AUTHENTICATION_FREQUENCY_KEY] as? Int
    }
    /**
     * Writes 0 rather than removing the key, so getAuthenticationAttempts afterwards returns 0,
     * not null.
     */
    override suspend fun resetAuthenticationAttempts() {
        storeDataSource.putInt(FAILED_AUTHENTICATION_FREQUENCY_KEY, 0)
    }

    /**
     * Logs in with a possession factor signature that must already exist, an inherence signature
     * only with biometrics, and an optional passcode; the response maps to a UserToken.
     */
    override suspend fun loginUser(
        passcode: String?,
        biometricsEnabled: Boolean
    ): Result<UserToken> {
        val userId = localUserRepository.getUserUuid()
            ?: return Result.Failure(userIdMissingError)

        // If signPossessionFactor returns null, KeyNotFoundException is thrown inside the request
        // block passed to apiRequester. Unlike registration, no key is created on this path.
        return apiRequester.request(
            url = LOGIN_USER_KEY,
            request = {
                val deviceId = deviceIdRepository.getDeviceId()
                val possessionJws =scaKeyRepository.signPossessionFactor() ?: throw KeyNotFoundException()
                val inherenceJws = if (biometricsEnabled) scaKeyRepository.signInherenceFactor() else null

                val requestDto = LoginRequestDto(
                    userUuid = userId,
                    deviceId = deviceId,
                    inherenceFactorJws = inherenceJws,
                    possessionFactorJws = possessionJws,
                    passcode = passcode,
                    biometricsEnabled = biometricsEnabled
                )

                authenticationApiService.loginUser(requestDto)
            }, mapper = {
                it.toUserToken()
            }
        )
    }

    /**
     * Returns false, never null, when the flag was never stored or is not a Boolean, because as?
     * binds more tightly than the elvis operator.
     */
    override suspend fun isBiometricRegistrationEnabled(): Boolean? {
        return storeDataSource.getAll()[BIOMETRIC_REGISTRATION_KEY] as? Boolean ?: false
    }

    /**
     * Obtains an ActionToken for one protected action. action is sent as the scope, and body is
     * signed by signRequest into protectedActionJws alongside the possession and optional
     * inherence signatures.
     */
    override suspend fun authenticate(
        biometricsEnabled: Boolean,
        passcode: String?,
        action: String,
        body: Map<String, String>
    ): Result<ActionToken> {
        val userId = localUserRepository.getUserUuid() ?: return Result.Failure(userIdMissingError)

        // All three signatures and the device id are produced inside the request block, where a
        // missing possession signature throws KeyNotFoundException. The mapper copies five
        // response fields into ActionToken.
        return apiRequester.request(
            url = AUTHENTICATE_KEY,
            request = {
                val deviceId = deviceIdRepository.getDeviceId()
                val possessionJws = scaKeyRepository.signPossessionFactor() ?: throw KeyNotFoundException()
                val inherenceJws = if (biometricsEnabled) scaKeyRepository.signInherenceFactor() else null
                val signature = scaKeyRepository.signRequest(body)

                val requestDto = AuthenticateRequestDto(
                    deviceId = deviceId,
                    userUuid = userId,
                    possessionFactorJws = possessionJws,
                    inherenceFactorJws = inherenceJws,
                    passcode = passcode,
                    protectedActionJws = signature,
                    biometricsEnabled = biometricsEnabled,
                    scope = action
                )
                authenticationApiService.authenticate(requestDto)
            },
            mapper = {
                ActionToken(
                    accessToken = it.accessToken,
                    deviceId = it.deviceId,
                    expiresIn = it.expiresIn,
                    tokenType = it.tokenType,
                    userEmail = it.userEmail,
                )

            }
        )
    }

    /**
     * The tokens live only in memory, so logging out drops them.
     */
    override suspend fun logoutUser(deviceName: String) {
        // Only the user token is cleared; the attempt count, unblock time and biometric flag in
        // storeDataSource stay in place.
        userTokenRepository.clearUserToken()
    }

    /**
     * The first five values are the url keys passed to apiRequester.request. The last three are
     * the storeDataSource keys for the biometric flag, the failed attempt count and the unblock
     * time.
     */
    companion object {
        private const val REGISTER_USER_KEY = "REGISTER"
        private const val FETCH_COOKIES_KEY = "USER-COOKIES"
        private const val UPDATE_FACTORS_KEY = "UPDATE_FACTORS"
        private const val LOGIN_USER_KEY = "LOGIN"
        private const val AUTHENTICATE_KEY = "AUTHENTICATE"
        private const val BIOMETRIC_REGISTRATION_KEY = "biometric_registration"
        private const val FAILED_AUTHENTICATION_FREQUENCY_KEY = "failed_authentication_frequency"
        private const val FAILED_AUTHENTICATION_UNBLOCK_TIME_KEY = "failed_authentication_unblock_time"
    }

}
