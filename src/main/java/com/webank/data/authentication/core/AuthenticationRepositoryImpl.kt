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

internal class AuthenticationRepositoryImpl @Inject constructor(
    private val authenticationApiService: AuthenticationApiService,
    private val apiRequester: ApiRequester,
    private val localUserRepository: LocalUserRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val storeDataSource: StoreDataSource,
    private val userTokenRepository: UserTokenRepository,
    userIdRepository: SCAKeyRepositoryImpl
) : AuthenticationRepository {

    /**
     * The injected implementation is used only through the SCAKeyRepository interface.
     */
    private val scaKeyRepository: SCAKeyRepository = userIdRepository

    override suspend fun registerUser(
        deleteKey: Boolean,
        certificateType: String,
        challengeResponseList: List<SecurityQuestion>
    ): Result<UserToken> {
        // Clearing and the optional delete run before the user id check, so they still take effect
        // when the method fails with userIdMissingError.
        scaKeyRepository.clear()
        if (deleteKey) scaKeyRepository.delete()
        val userId = localUserRepository.getToken()
            ?: return Result.Failure(userIdMissingError)

        // A null from the requester is also reported as userIdMissingError.
        return apiRequester.request(
            requestKey = REGISTER_USER_KEY,
            apiCall = {
                val deviceId = deviceIdRepository.getDeviceId()
                val keyId = scaKeyRepository.getKeyId()
                val key = if (deleteKey) scaKeyRepository.getKey() else null

                val requestDto = DeviceRegistrationRequestDto(
                    certificateType = "X509",
                    challengeResponse = challengeResponseList.map {
                        // Only the id and answer of each question are sent, and list order is
                        // kept.
                        SecurityQuestionDto(
                            id = it.id,
                            answer = it.answer
                        )
                    },
                    key = key,
                    keyId = keyId,
                    deviceId = deviceId,
                    deviceName = certificateType,
                    userId = userId,
                    deletePreviousKey = deleteKey,
                )

                authenticationApiService.registerUser(
                    requestDto
                )
            },
            mapper = {
                it.toUserToken()
            }
        ) ?: Result.Failure(userIdMissingError)
    }

    /**
     * Each guard returns before any network call. A missing user id gives userIdMissingError, and
     * a missing token, access token or device id gives missingValuesError.
     */
    override suspend fun getCookies(callingUrl: String): Result<List<Cookie>> {
        val userId = localUserRepository.getToken()
            ?: return Result.Failure(userIdMissingError)
        val userToken = userTokenRepository.getUserToken()
            ?: return Result.Failure(missingValuesError)
        val accessToken = userToken.accessToken
            ?: return Result.Failure(missingValuesError)
        val userTokenWithDeviceId = userTokenRepository.getUserToken()
            ?: return Result.Failure(missingValuesError)
        val deviceId = userTokenWithDeviceId.deviceId
            ?: return Result.Failure(missingValuesError)

        return apiRequester.request(
            requestKey = FETCH_COOKIES_KEY,
            apiCall = {
                authenticationApiService.getCookies(
                    CookiesRequestDto(
                        deviceId = deviceId,
                        userId = userId,
                        callingUrl = callingUrl,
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
     * A null stored count is treated as 0, so the first increment stores 1, and a stored 2 becomes
     * 3.
     */
    override suspend fun incrementAuthenticationAttempts() {
        (storeDataSource.clearAll() ?: 0).let { attempts ->
            storeDataSource.putInt(attempts + 1)
        }
    }

    override suspend fun updateFactors(
        passcode: String,
        newPasscode: String?,
        securityQuestionId: String?,
        registerDevice: Boolean,
        includeSignature: Boolean,
        deviceName: String?
    ): Result<UserToken> {
        // The key state is always cleared first. When registerDevice is set, delete runs before
        // getKey, so the key sent is read only after the previous one is deleted.
        scaKeyRepository.clear()
        val key = if (registerDevice) {
            scaKeyRepository.delete()
            scaKeyRepository.getKey()
        } else {
            null
        }
        // The signature is taken once, outside apiCall and after the clear, and is sent as null
        // unless includeSignature is set.
        val signature = if (includeSignature) scaKeyRepository.fetchKey() else null
        val result = apiRequester.request(
            requestKey = UPDATE_FACTORS_KEY,
            apiCall = {
                val certificateType = if (deviceName != null) "X509" else null
                val platform = if (deviceName != null) "ANDROID" else null
                val authDeviceId = deviceIdRepository.getDeviceId()
                val keyId = scaKeyRepository.getKeyId()
                authenticationApiService.updateFactors(
                    requestDto = UpdateFactorsRequestDto(
                        authPin = passcode,
                        registerDevice = registerDevice,
                        certificateType = certificateType,
                        platform = platform,
                        authDeviceId = authDeviceId,
                        challengeResponse = securityQuestionId,
                        pin = newPasscode,
                        signature = signature,
                        deviceName = deviceName,
                        key = key,
                        keyId = keyId,
                    )
                )
            },
            mapper = {
                it.toUserToken()
            }
        )
        // On success the registerDevice flag is stored under BIOMETRIC_REGISTRATION_KEY. On
        // failure a "409" error keeps its other fields, with only the message replaced, and every
        // other error passes through unchanged.
        when(result) {
            is Result.Success -> {
                storeDataSource.putBoolean(
                    key = BIOMETRIC_REGISTRATION_KEY,
                    boolean = registerDevice
                )
            }

            is Result.Failure -> {
                val error = result.error
                // A conflict response means the new passcode was already used
                return Result.Failure(if(error.code == "409") error.copy(message = "USED_PASSCODE") else error)
            }
        }
        return result
    }

    override suspend fun getAuthenticationBlockedTime(): String? {
        return storeDataSource.clearPreferences()
    }
    override suspend fun getAuthenticationAttempts(): Int? {
        return storeDataSource.clearAll()
    }
    /**
     * This sets the stored attempt count back to 0, which incrementAuthenticationAttempts then
     * counts up from.
     */
    override suspend fun resetAuthenticationAttempts() {
        storeDataSource.putInt(0)
    }

    override suspend fun loginUser(
        deviceName: String?,
        deletePreviousKey: Boolean
    ): Result<UserToken> {
        val userId = localUserRepository.getToken()
            ?: return Result.Failure(userIdMissingError)

        return apiRequester.request(
            requestKey = LOGIN_USER_KEY,
            apiCall = {
                val deviceId = deviceIdRepository.getDeviceId()
                val signature =scaKeyRepository.fetchKey()
                val oldKey = if (deletePreviousKey) scaKeyRepository.refreshKey() else null

                val requestDto = LoginRequestDto(
                    userId = userId,
                    deviceId = deviceId,
                    oldKey = oldKey,
                    signature = signature,
                    pushId = deviceName,
                    deletePreviousKey = deletePreviousKey
                )

                authenticationApiService.loginUser(requestDto)
            }, mapper = {
                it.toUserToken()
            }
        ) ?: return Result.Failure(userIdMissingError)
    }

    override suspend fun isBiometricRegistrationEnabled(): Boolean? {
        return storeDataSource.putNullableBoolean(BIOMETRIC_REGISTRATION_KEY, false)
    }

    override suspend fun authenticate(
        isDeviceBind: Boolean,
        pushId: String?,
        action: String,
        body: Map<String, String>
    ): Result<ActionToken> {
        // If there is no stored user id, the method fails without making any request.
        val userId = localUserRepository.getToken() ?: return Result.Failure(userIdMissingError)

        return apiRequester.request(
            requestKey = AUTHENTICATE_KEY,
            apiCall = {
                val deviceId = deviceIdRepository.getDeviceId()
                val oldKey = scaKeyRepository.fetchKey()
                val key = if (isDeviceBind) scaKeyRepository.refreshKey() else null
                val signature = scaKeyRepository.signRequest(body)

                val requestDto = AuthenticateRequestDto(
                    authDeviceId = deviceId,
                    userId = userId,
                    oldKey = oldKey,
                    key = key,
                    pushId = pushId,
                    request = signature,
                    deletePreviousKey = isDeviceBind,
                    action = action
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
        ) ?: Result.Failure(userIdMissingError)
    }

    override suspend fun logoutUser(deviceName: String) {
        storeDataSource.removeValue(deviceName)
    }

    /**
     * Each request key labels one call made through ApiRequester. BIOMETRIC_REGISTRATION_KEY is
     * written by updateFactors and read by isBiometricRegistrationEnabled, so both must use the
     * same value.
     */
    companion object {
        private const val REGISTER_USER_KEY = "REGISTER"
        private const val FETCH_COOKIES_KEY = "USER-COOKIES"
        private const val UPDATE_FACTORS_KEY = "UPDATE_FACTORS"
        private const val LOGIN_USER_KEY = "LOGIN"
        private const val AUTHENTICATE_KEY = "AUTHENTICATE"
        private const val BIOMETRIC_REGISTRATION_KEY = "biometric_registration"
    }

}
