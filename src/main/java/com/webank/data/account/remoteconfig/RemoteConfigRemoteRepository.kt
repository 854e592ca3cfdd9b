package com.webank.data.account.remoteconfig

import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.core.ApiRequestManager
import javax.inject.Inject

class RemoteConfigRemoteRepository @Inject constructor(
        private val remoteConfigService: BankAccountService,
        private val apiRequestManager: ApiRequestManager) : RemoteFileDocumentRepository {

    /**
     * The return type is inferred from readRestResponse, so it must stay
     * Result<RemoteFileDocumentDto> to match the interface.
     */
    override suspend fun retrieveRemoteFileDocument(namespace: String, fileName: String, documentId: String) =
            apiRequestManager.readRestResponse("REMOTE_CONFIG") {
                remoteConfigService.retrieveInformationBucket(namespace, documentId, fileName)
            }
}
