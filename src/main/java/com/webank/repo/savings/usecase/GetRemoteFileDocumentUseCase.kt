/*
 * Fetches a remote configuration file, chosen by directory, file name and language, through the
 * repository. Its base64-encoded content is wrapped unchanged in a RemoteConfigDocument.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapper.RemoteConfigDocument
import com.webank.domain.core.toDomainResult
import javax.inject.Inject

class GetRemoteFileDocumentUseCase @Inject constructor(repository: SavingsRepositoryImpl) : BaseUseCase() {

    private val repository: SavingsRepository = repository

    suspend fun execute(
        directory: String,
        fileName: String,
        language: String
    ): Result<RemoteConfigDocument> {
        // The directory argument is passed as the repository's dir parameter. The content stays
        // encoded and is not decoded in this method.
        return repository.getRemoteFileDocument(language = language, fileName = fileName, dir = directory)
            .toDomainResult { RemoteConfigDocument(b64EncodedContent = it.b64EncodedContent) }
    }
}
