/*
 * Builds the Retrofit service used for REST calls. The base URL comes from the global
 * configuration's transaction number and the given endpoint. The OkHttp client has 30-second read
 * and connect timeouts and runs HeaderInterceptor before optional body logging.
 */
package de.valvidex.core.network;

import de.valvidex.core.IDnowOrchestrator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    public final IDnowRestInterface api;

    public RestClient(NetworkConfig.Endpoint endpoint) {
        String baseUrl = NetworkConfig.getBaseUrl(IDnowOrchestrator.config.transactionNumber, endpoint);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        // Add Interceptors
        builder.addInterceptor(new HeaderInterceptor(this));

        // Application interceptors run in the order they are added. When logging is on, it
        // therefore sees each request after the header rewrite.
        if (IDnowOrchestrator.config.httpLogging) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        OkHttpClient okHttpClient = builder.build();
        // The Gson converter maps JSON bodies to and from the interface's types, and api is the
        // constructor's only result.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build().create(IDnowRestInterface.class);
    }

}
