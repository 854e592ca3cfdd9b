/*
 * Retrofit endpoint that fetches one customer document, sending the requested type as the
 * document-type query parameter.
 */
package com.webank.data.document

import com.webank.data.applicant.model.DocumentDto
import retrofit2.http.GET
import retrofit2.http.Query

interface DocumentApiService {

    @GET("v1/customer/document")
    suspend fun downloadDocument(@Query("document-type") documentType: String): DocumentDto

}
