/*
 * Retrofit declarations for the ident start-up calls; each method returns a Call that runs only
 * when the caller executes or enqueues it.
 */
package de.valvidex.core.network;

import de.valvidex.core.data.rest.IDnowCancelRequest;
import de.valvidex.core.data.rest.IDnowClientInfo;
import de.valvidex.core.data.rest.IDnowOriginalData;
import de.valvidex.core.data.rest.IDnowResources;
import de.valvidex.core.data.rest.IDnowResourcesRequest;
import de.valvidex.core.data.rest.IDnowStartResponse;
import de.valvidex.core.data.rest.StartBodyRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The REST calls of the ident bootstrap. Calls that carry the "message" header get the client's
 * JSON headers from HeaderInterceptor.
 */
public interface IDnowRestInterface {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL, such as restUrl
     * from NetworkConfig, which ends in a slash.
     */
    @Headers("message: info")
    @GET("api/v1/identifications/{transactionNumber}/info")
    Call<IDnowClientInfo> getInfo(@Path("transactionNumber") String transactionNumber);

    @Headers("message: start")
    @POST("api/v1/{companyId}/identifications/{transactionNumber}/start")
    Call<IDnowStartResponse> startIdent(@Body StartBodyRequest body, @Path("transactionNumber") String transactionNumber,
                                        @Path("companyId") String companyId);

    @Headers("message: resources")
    @POST("api/v1/resources")
    Call<IDnowResources> getResources(@Body IDnowResourcesRequest request);

    /**
     * No message header, so HeaderInterceptor adds nothing; the session key goes in X-Session-Key
     * and the font comes back as raw bytes in a ResponseBody.
     */
    @GET("api/v1/fonts/{name}")
    Call<ResponseBody> getFont(@Header("X-Session-Key") String sessionKey, @Path("name") String name);

    @GET("api/v1/emirates/config/{fileName}")
    Call<ResponseBody> getEmiratesConfig(@Header("X-Session-Key") String sessionKey, @Path("fileName") String fileName);

    @Headers("message: qes")
    @GET("api/v1/qes/original-data")
    Call<IDnowOriginalData> getQesOriginalData(@Header("X-Session-Key") String sessionKey);

    /**
     * The response is read as a raw ResponseBody, with no model type.
     */
    @Headers("message: cancel")
    @POST("api/v1/{companyId}/identifications/{transactionNumber}/cancel")
    Call<ResponseBody> cancelIdent(@Body IDnowCancelRequest request, @Path("transactionNumber") String transactionNumber,
                                   @Path("companyId") String companyId);
}
