/*
 * Fetches the current user's subscribed loan products from the credit API, returning a failure
 * with userIdMissingError when no user UUID is stored locally.
 */
package com.webank.data.credit.repository

import com.webank.core.model.Result
import com.webank.domain.user.models.userIdMissingError
import com.webank.repo.credit.model.SubscribedProduct

/**
 * Task for getting all the subscribed loan products
 *
 */
suspend fun CreditPartnerRepositoryImpl.getSubscribedLoanProducts(): Result<List<SubscribedProduct>> =
    localUserRepository.getUserUuid()?.let {
        // The stored UUID is passed to the API call, and requireNotNull in the mapper throws
        // IllegalArgumentException on a null response body.
        apiRequester.request(
            url = "GET_PARTNER_INFO",
            request = { creditApiService.getSubscribedLoanProducts(it) },
            mapper = { products -> SubscribedLoanProductsMapper(requireNotNull(products)) },
        )
    } ?: Result.Failure(userIdMissingError)
