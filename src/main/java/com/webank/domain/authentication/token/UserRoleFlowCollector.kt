/*
 * Maps each token the StateFlow emits to a user role and passes that role to the downstream
 * collector.
 */
package com.webank.domain.authentication.token

import com.webank.domain.authentication.token.model.UserRole
import com.webank.utils.authentication.model.UserToken
import kotlinx.coroutines.flow.FlowCollector

class UserRoleFlowCollector(
    private val collector: FlowCollector<UserRole>,
    private val useCase: GetUserRoleUseCase
) : FlowCollector<UserToken?> {

    override suspend fun emit(value: UserToken?) {
        val token = value?.accessToken
        // A null token, or a null access token, gives UNKNOWN without calling the decoder.
        val role =
            if (token == null) UserRole.UNKNOWN
            else useCase.decodeJwtTokenRepository.decodeUserRole(token)

        collector.emit(role)
    }
}
