/*
 * Fetches an account's RIB file remotely for the given id and maps it into the domain
 * AccountRibFile, keeping the PDF as its base64-encoded string.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.AccountRibFile
import javax.inject.Inject

class RetrieveAccountRibFileUseCase @Inject constructor(
    private val accountDetailRemoteRepository: AccountDetailRemoteRepository,
    val storeSecuredDataSource: StoreSecuredDataSource,
) : BaseUseCase() {
    /**
     * The caller's accountId goes straight to the remote call, with no lookup in the secured
     * store.
     */
    suspend fun retrieveAccountRibFile(accountId: String) : Result<AccountRibFile> {
        return accountDetailRemoteRepository.fetchAccountRibFile(accountId).mapResult {
            AccountRibFile(
                fileName = it.fileName,
                templateName = it.templateName,
                b64EncodedPdfFile = it.b64EncodedPdfFile
            )
        }
    }
}
