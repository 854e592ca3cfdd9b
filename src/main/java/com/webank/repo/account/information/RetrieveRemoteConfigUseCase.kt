/*
 * Fetches one remote file document and rewraps its base64 content as a RemoteConfigDocument.
 */
package com.webank.repo.account.information

import com.webank.core.model.Result
import com.webank.data.account.remoteconfig.RemoteConfigRemoteRepository
import com.webank.data.account.remoteconfig.RemoteFileDocumentRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.RemoteConfigDocument
import javax.inject.Inject

class RetrieveRemoteConfigUseCase @Inject constructor(
  remoteConfigRemoteRepository: RemoteConfigRemoteRepository
) : BaseUseCase() {

  /**
   * Held through the RemoteFileDocumentRepository interface, which supplies the fetch call.
   */
  private val remoteFileDocumentRepository: RemoteFileDocumentRepository = remoteConfigRemoteRepository

  suspend fun retrieveRemoteConfig(
    name: String,
    apiId: String,
    language: String
  ): Result<RemoteConfigDocument> {
    // Argument roles shift here: language becomes the namespace, apiId the document id and name
    // the file name.
    return remoteFileDocumentRepository.retrieveRemoteFileDocument(
      namespace = language, documentId = apiId, fileName = name)
      .mapResult { remoteConfigDocument ->
        RemoteConfigDocument(remoteConfigDocument.b64EncodedContent)
      }
  }

}
