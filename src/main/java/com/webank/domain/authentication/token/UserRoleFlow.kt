/*
 * Turns the nullable token StateFlow into a flow of user roles by mapping each token through
 * UserRoleFlowCollector.
 */
package com.webank.domain.authentication.token

import com.webank.domain.authentication.token.model.UserRole
import com.webank.utils.authentication.model.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UserRoleFlow(
    private val flow: StateFlow<UserToken?>,
    private val useCase: GetUserRoleUseCase
) : Flow<UserRole> {

    override suspend fun collect(collector: FlowCollector<UserRole>) {
        // Collecting a StateFlow never completes, so this suspends until the caller is cancelled.
        flow.collect(collector = UserRoleFlowCollector(collector, useCase))
    }
}
