/*
 * Retrofit interface used to register a user's device for push notifications.
 */
package com.webank.data.card.transaction.notification

import com.webank.data.card.PushNotificationDto
import com.webank.data.card.RegisterTokenDto

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PushNotificationApiService {
    /**
     * Sends a JSON POST to v1/users/{userId}/devices, with userId filled into the path, and
     * decodes the reply as RegisterTokenDto.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/users/{userId}/devices")
    suspend fun registerToken(@Path("userId")userId : String, @Body pushNotificationRequestBody: PushNotificationDto): RegisterTokenDto
}
