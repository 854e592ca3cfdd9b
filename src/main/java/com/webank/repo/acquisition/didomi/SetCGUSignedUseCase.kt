/*
 * The suspending sign method delegates straight to the repository's markUploaded, so callers must
 * invoke it from a coroutine.
 */
package com.webank.repo.acquisition.didomi

import com.webank.data.store.CGUDocumentRepository
import javax.inject.Inject

class SetCGUSignedUseCase @Inject constructor (private val repository: CGUDocumentRepository) {

    suspend fun sign() = repository.markUploaded()
}
