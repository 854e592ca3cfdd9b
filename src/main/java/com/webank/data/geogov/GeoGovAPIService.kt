/*
 * Retrofit call that searches communes, sending name, fields, boost and limit as query parameters
 * and returning the parsed list.
 */
package com.webank.data.geogov

import retrofit2.http.GET
import retrofit2.http.Query

interface GeoGovAPIService {

    @GET("communes")
    suspend fun retrieveCommunesByName(
        @Query("nom") name: String,
        @Query("fields") fields: String,
        @Query("boost") boost: String,
        @Query("limit") limit: Int
    ): List<GeoGouvdDto>

}
