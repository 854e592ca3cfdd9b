/*
 * Turns the remote pricing document address into a local file URI by reading the
 * PRICING_DOCUMENT_FR string, downloading it and wrapping the returned data as a file.
 */
package com.webank.domain.remoteconfig.featureflags

import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.utils.FileDownloader
import java.io.File
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetPricingDocumentUriUseCase
@Inject
constructor(
    private val repository: FeatureFlagsRepository,
    private val fileDownloader: FileDownloader,
) {
    suspend fun getPricingDocumentUri(): Result<URI> {
        // first() takes a single emission, so later configuration updates are ignored.
        val pricingDocument = repository.getStringFlag("PRICING_DOCUMENT_FR").first()
        // An empty address skips the download and fails at once.
        if (pricingDocument.isEmpty()) {
            return Result.Failure(Error())
        }
        val pricingDocumentPdf = fileDownloader.downloadFile(pricingDocument)
        // A downloader failure becomes a new Error, so its original cause is dropped.
        return when (pricingDocumentPdf) {
            is Result.Success -> Result.Success(File(pricingDocumentPdf.data).toURI())
            is Result.Failure -> Result.Failure(Error())
        }
    }
}
