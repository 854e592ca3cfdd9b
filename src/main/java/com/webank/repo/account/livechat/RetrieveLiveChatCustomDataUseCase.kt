/*
 * Takes the local-user and user-uuid use cases by injection and keeps them as properties, but
 * declares no methods of its own.
 */
package com.webank.repo.account.livechat

import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.store.GetUserUuidUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import javax.inject.Inject

class RetrieveLiveChatCustomDataUseCase @Inject constructor(
  val localUserUseCase: GetLocalUserUseCase,
  private val userUuidUseCase: GetUserUuidUseCase

  ) : BaseUseCase() {

}
