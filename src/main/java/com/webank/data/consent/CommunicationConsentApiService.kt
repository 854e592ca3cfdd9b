/*
 * Retrofit calls that read and save consent preferences on the same user-preferences path, both
 * returning the full preference object.
 */
package com.webank.data.consent

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CommunicationConsentApiService {

    @GET("user-preferences")
    suspend fun getUserConsentsPreferences(): UserConsentPreferencesDto

    @POST("user-preferences")
    suspend fun saveUserConsentsPreferences(
        @Body userConsentPreferencesDto: UserConsentPreferencesDto
    ): UserConsentPreferencesDto

}
