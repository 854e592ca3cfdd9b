/*
 * Switches the signed-in account for debug mode: it resets the SCA keys, then sends the email,
 * passcode, device ID and possession public key to the debug API. ApiRequester runs the call under
 * the tag SWITCH_USER_DEBUG_MODE, given one block that produces the response DTO and one that maps
 * it to a UserToken.
 */
package com.webank.data.authentication.debug

import com.webank.core.SCAKeyRepository
import com.webank.core.model.Result
import com.webank.data.authentication.core.mapper.toUserToken
import com.webank.data.authentication.core.model.response.AuthenticationInformationDto
import com.webank.data.authentication.debug.model.SwitchUserRequestDto
import com.webank.data.authentication.sca.SCAKeyRepositoryImpl
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.device.DeviceIdRepository
import com.webank.domain.authentication.debug.DebugRepository
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

class DebugRepositoryImpl @Inject constructor(
    private val debugApiService: DebugApiService,
    internal val jwtTokenApiService: JwtTokenApiService,
    private val deviceIdRepository: DeviceIdRepository,
    private val apiRequester: ApiRequester,
    scaKeyRepository: SCAKeyRepositoryImpl,
) : DebugRepository {

    /**
     * The concrete SCAKeyRepositoryImpl is injected but kept as the SCAKeyRepository interface, so
     * the calls below use only that interface.
     */
    private val scaKeyRepository: SCAKeyRepository = scaKeyRepository

    override suspend fun switchUser(
        email: String,
        password: String,
    ): Result<UserToken> {
        // Both run before the request, so the public key read in the request block is the new
        // possession key.
        scaKeyRepository.deleteKeys()
        scaKeyRepository.createPossessionKeyIfAbsent()
        return apiRequester.request<AuthenticationInformationDto, UserToken>(
            "SWITCH_USER_DEBUG_MODE",
            {
                // The body is built inside the block passed to apiRequester, so the device ID and
                // public key are read when that block runs.
                SwitchUserRequestDto(
                    keyFormat = KEY_FORMAT,
                    platform = PLATFORM,
                    deviceId = deviceIdRepository.getDeviceId(),
                    email = email,
                    passcode = password,
                    pubKeyPossessionFactor = scaKeyRepository.getPossessionPublicKey(),
                ).let {
                    debugApiService.switchUser(it)
                }
            },
            {
                // Turns the AuthenticationInformationDto response into a UserToken.
                it.toUserToken()
            },
        )
    }

    companion object {
        /**
         * Sent unchanged in every switch-user request.
         */
        private const val KEY_FORMAT = "X509"
        private const val PLATFORM = "ANDROID"
    }
}
