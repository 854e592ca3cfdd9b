/*
 * Exposes the current user role as a flow built on the stored token flow.
 */
package com.webank.domain.authentication.token

import com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl
import javax.inject.Inject

class GetUserRoleUseCase @Inject constructor(
    private val userTokenRepository: UserTokenRepository,
    decodeJwtTokenRepository: DecodeJwtTokenRepositoryImpl
) {
    /**
     * This is public so UserRoleFlowCollector can reach the decoder through this use case.
     */
    val decodeJwtTokenRepository: DecodeJwtTokenRepository = decodeJwtTokenRepository

    fun execute(): UserRoleFlow =
        UserRoleFlow(flow = userTokenRepository.getTokenFlow(), useCase = this)
}
