package com.webank.data.credit.repository

import com.webank.data.credit.CreditApiService
import com.webank.utils.authentication.model.UserToken

/**
 * Gets Subscribed products
 * */
suspend fun getSubscribedInsuranceProducts(
    apiService: CreditApiService,
    userToken: UserToken,
    subscriptionId: String
) = apiService.getSubscribedInsuranceProducts(userToken.idToken, subscriptionId)
