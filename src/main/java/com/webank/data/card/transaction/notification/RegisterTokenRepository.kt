/*
 * Declares the suspending contract for registering a user's push token, with the outcome returned
 * as a Result.
 */
package com.webank.data.card.transaction.notification

import com.webank.data.card.PushNotificationDto
import com.webank.data.card.RegisterTokenDto
import com.webank.utils.model.Result

interface RegisterTokenRepository{
    suspend fun registerToken(userId : String, dto : PushNotificationDto): Result<RegisterTokenDto>
}
