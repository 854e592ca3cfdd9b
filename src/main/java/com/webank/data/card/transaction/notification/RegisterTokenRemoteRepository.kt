/*
 * Registers a user's push notification token with the backend by passing the user id and
 * PushNotificationDto to PushNotificationApiService, with the call run through ApiRequestManager
 * so callers get a Result of RegisterTokenDto.
 */
package com.webank.data.card.transaction.notification

import com.webank.data.card.PushNotificationDto
import com.webank.data.card.RegisterTokenDto
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class RegisterTokenRemoteRepository @Inject constructor(
    private val pushNotificationApiService: PushNotificationApiService,
    private val requestManager: ApiRequestManager
) : RegisterTokenRepository {

    override suspend fun registerToken(userId : String, dto : PushNotificationDto): Result<RegisterTokenDto> {
        // The API call goes in as a lambda, so readRestResponse decides when to invoke it;
        // REGISTER_TOKEN_3DS_SECURE names the request.
        return requestManager.readRestResponse(
            requestName = REGISTER_TOKEN_3DS_SECURE,
            call = {
                pushNotificationApiService.registerToken(userId, dto)
            }
        )
    }

}
