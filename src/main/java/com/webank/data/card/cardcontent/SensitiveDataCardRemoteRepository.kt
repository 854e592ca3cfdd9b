package com.webank.data.card.cardcontent

import com.webank.core.model.Error
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.card.SensitiveDataCardDto
import com.webank.data.card.cardcontent.utils.HtmlParser
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

/**
 * Implementation of [SensitiveDataCardRepository] that reads the sensitive card data from the remote api
 * @property sensitiveCardApiService service api for retrieving sensitive data information
 * @property apiRequestManager api request manager for api data source handling
 * @property htmlParser parser extracting the sensitive text from the returned iframe pages
 */
class SensitiveDataCardRemoteRepository @Inject constructor(private val sensitiveCardApiService: SensitiveCardApiService,
                                                            private val apiRequestManager: ApiRequestManager,
                                                          private val htmlParser: HtmlParser) : SensitiveDataCardRepository {

    override suspend fun getSensitiveDataCard(
        cardId: String,
        accessToken: String
    ): Result<SensitiveDataCardDto> {
        val requestResult = apiRequestManager.readRestResponse(
            "TRIO_SENSITIVE_DATA_CARD"
        ) {
            // Callers pass the raw token, and the "Bearer " prefix is added only here.
            sensitiveCardApiService.getCardConfidentialInformation(
                cardId,
                "Bearer $accessToken"
            )
        }
        return when (requestResult) {
            is Result.Success -> {
                return parseHtmlResponse(requestResult)
            }
            is Result.Failure -> {
                requestResult
            }
        }
    }

    private fun parseHtmlResponse(requestResult: Result.Success<SensitiveDataCardDto>): Result<SensitiveDataCardDto> {
       return try {
           // Each iframe field holds a page URL. These are three blocking page loads in a row on
           // the caller's thread, because this function does not suspend.
           val cvv = htmlParser.fetchSensitiveText(requestResult.data.cvvIframe)
           val expirationDate = htmlParser.fetchSensitiveText(requestResult.data.expirationDateIframe)
           val pan  = htmlParser.fetchSensitiveText(requestResult.data.panIframe)
           // The arguments are positional, so they must follow the constructor order of
           // SensitiveDataCardDto. The same type now carries the parsed text instead of the URLs.
           Result.Success(SensitiveDataCardDto(pan,cvv,expirationDate))

       } catch (exception : Exception) {
           // If any one load fails, the whole result fails and no partial data is returned. A null
           // message becomes an empty string.
           Result.Failure(Error(message = exception.localizedMessage ?: "", exception = exception))
       }
    }
}
