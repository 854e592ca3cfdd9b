/*
 * Builds a DocumentsToSign pair from two lookups, one for a contract URI and one for an e-signing
 * terms URI, which are started together inside one coroutine scope. The contract result is awaited
 * first, so its error is the one reported when both lookups yield null.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Error
import com.webank.repo.acquisition.applicant.model.DocumentsToSign
import com.webank.utils.model.Result
import java.net.URI
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

@Suppress("MagicNumber")
class GetApplicantUnsignedDocumentsUseCase {
    suspend fun execute(): Result<DocumentsToSign> =
        coroutineScope {
                // Both deferreds are children of coroutineScope, so an exception in either cancels
                // the other and is rethrown from execute.
                val contractDeferred = async<URI?> { null }
                val eSiginingTermDeffered = async<URI?> { null }

                // A null contract URI returns a Failure straight away, and the terms result is
                // never checked.
                val contractUri = contractDeferred.await()
                    ?: return@coroutineScope Result.Failure(
                        Error("Error while getting contract file to cache.")
                    )
                val eSiginingTermUri = eSiginingTermDeffered.await()
                    ?: return@coroutineScope Result.Failure(
                        Error("Error while saving esigning terms file to cache.")
                    )
                return@coroutineScope Result.Success(DocumentsToSign(contractUri,eSiginingTermUri))
            }
}
