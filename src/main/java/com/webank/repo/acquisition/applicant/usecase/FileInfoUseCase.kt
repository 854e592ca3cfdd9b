/*
 * Gets file info for a Uri by delegating to the cache-backed file repository, used through the
 * FileRepository interface.
 */
package com.webank.repo.acquisition.applicant.usecase

import android.net.Uri
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileRepository
import javax.inject.Inject

class FileInfoUseCase @Inject constructor(cacheFileRepository: CacheFileRepositoryImpl) {
    private val fileRepository: FileRepository = cacheFileRepository

    fun getFileInfo(uri: Uri) = fileRepository.getFileInfo(uri)
}
