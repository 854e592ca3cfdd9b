package com.webank.data.core.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates a service instance for the given Retrofit service interface.
 *
 * @param baseUrl The base URL for the service.
 * @param converter The [GsonConverterFactory] to convert the network responses.
 * @param serviceClass The Retrofit service interface class.
 * @return An instance of the Retrofit service interface.
 */
inline fun <reified U> OkHttpClient.createService(
    baseUrl: String,
    converter: GsonConverterFactory,
    serviceClass: Class<U>,
): U {
    // newBuilder() shares the receiver's connection pool and dispatcher, so settings changed here
    // stay local to this service.
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converter)
        .client(this.newBuilder().build())
        .build()
    return retrofit.create(serviceClass)
}
