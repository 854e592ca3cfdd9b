/*
 * Declares the suspending account-detail lookup that RetrieveAccountDetailUseCase implements.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.domain.core.mapper.AccountDetail

interface RetrieveAccountDetail {
    suspend fun getAccountDetail(accountId: String) : Result<AccountDetail>
}
