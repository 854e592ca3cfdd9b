/*
 * Sends user creation, email verification and user lookup through ApiRequester, each pairing a
 * request lambda that calls UserApiService with a mapper that builds a domain model from the
 * response. Verification and lookup first read the locally stored user UUID, and when it is null
 * they return userIdMissingError without any request. Lookup also reads the device id and a signed
 * possession factor inside its request lambda, so a missing key is thrown from that lambda, not
 * before the request.
 */
package com.webank.data.user

import com.webank.core.SCAKeyRepository
import com.webank.core.model.Result
import com.webank.data.authentication.sca.KeyNotFoundException
import com.webank.data.authentication.sca.SCAKeyRepositoryImpl
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.device.DeviceIdRepository
import com.webank.data.user.model.request.CreateUserRequestDto
import com.webank.data.user.model.request.GetUserRequestDto
import com.webank.data.user.model.request.TokenRequestDto
import com.webank.domain.user.LocalUserRepository
import com.webank.domain.user.UserRepository
import com.webank.domain.user.models.UserCreated
import com.webank.domain.user.models.UserEmailVerified
import com.webank.domain.user.models.UserFound
import com.webank.domain.user.models.userIdMissingError
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val userApiService: UserApiService,
    private val localUserRepository: LocalUserRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val apiRequester: ApiRequester,
    scaKeyRepository: SCAKeyRepositoryImpl,
) : UserRepository {

    /**
     * The constructor takes the concrete SCAKeyRepositoryImpl, but this field types it as
     * SCAKeyRepository, so only that interface is used here.
     */
    private val scaKeyRepository: SCAKeyRepository = scaKeyRepository

    /**
     * Each request passes one of these names as the url argument of ApiRequester.request.
     */
    companion object {
        private const val CREATE_USER_TRACK = "CREATE_USER"
        private const val EMAIL_VERIFICATION_SERVICE_NAME = "EMAIL_VERIFICATION_SERVICE_NAME"
        private const val FIND_USER_TRACK = "USER"
    }

    /**
     * A null offer type is sent as null. The returned email comes from the response, not from the
     * argument.
     */
    override suspend fun createUser(email: String, offerType: String?): Result<UserCreated> =
        apiRequester.request(
            url = CREATE_USER_TRACK,
            request = {
                val createUserRequestDto = CreateUserRequestDto(
                    email = email,
                    offerType = offerType
                )
                userApiService.createUser(createUserRequestDto)
            },
            mapper = {
                with(it) {
                    // Inside with(it), a bare email would resolve to the method parameter, because
                    // locals win over receiver members, so this.email is needed to read the
                    // response's email.
                    UserCreated(
                        email = this.email,
                        userUuid = userUuid
                    )
                }
            }
        )

    override suspend fun verifyEmail(token: String): Result<UserEmailVerified> {
        // The stored UUID goes into the verification call alongside the token body.
        val userId = localUserRepository.getUserUuid()
        if (userId != null) {
            return apiRequester.request(
                url = EMAIL_VERIFICATION_SERVICE_NAME,
                request = {
                    val tokenRequest = TokenRequestDto(token)
                    userApiService.verifyUserEmail(
                        tokenRequest,
                        userId
                    )
                },
                mapper = {
                    with(it) {
                        UserEmailVerified(tokenValid = tokenValid)
                    }
                }
            )
        } else return Result.Failure(userIdMissingError)
    }

    override suspend fun findUser(): Result<UserFound> {

        // Despite its name, this holds the stored user UUID, sent as the first field of
        // GetUserRequestDto.
        val token = localUserRepository.getUserUuid()
        if (token != null) {
            // Reading the device id and signing inside the lambda means both run as part of the
            // request ApiRequester makes, not beforehand.
            val result = apiRequester.request(
                url = FIND_USER_TRACK,
                request = {
                    val deviceId = deviceIdRepository.getDeviceId()
                    val asymmetricKey = scaKeyRepository.signPossessionFactor() ?: throw KeyNotFoundException()
                    userApiService.getUser(
                        GetUserRequestDto(
                            token,
                            deviceId,
                            asymmetricKey
                        )
                    )
                },
                mapper = {
                    with(it) {
                        UserFound(
                            email = email,
                            userUuid = userUuid,
                            isLocked = isLocked,
                        )
                    }
                }
            )
            // Success passes through unchanged; only failures are reshaped below.
            return when (result) {
                is Result.Success -> result
                is Result.Failure -> {
                    // A 404 from the backend is reported as a dedicated "user not found" error
                    val e = if (result.error.code == 404.toString())
                        // The code is compared as a string, so a code of "404" becomes
                        // "USER_NOT_FOUND" while every other field of the error is kept by copy; a
                        // code such as "500" is returned as is.
                        result.error.copy(code = "USER_NOT_FOUND")
                    else result.error
                    Result.Failure(e)
                }
            }
        } else return Result.Failure(userIdMissingError)
    }
}
