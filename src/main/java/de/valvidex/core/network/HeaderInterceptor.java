/*
 * Rewrites each outgoing OkHttp request. A request that carries a non-empty "message" header gets
 * a fixed set of JSON, client-identification and language headers, and the marker header is
 * removed. Any other request is rebuilt unchanged and passed on.
 */
package de.valvidex.core.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public final RestClient restClient;

    public HeaderInterceptor(RestClient restClient) {
        super();

        this.restClient = restClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String message = originalRequest.header("message");
        Request.Builder builder = originalRequest.newBuilder();
        // TextUtils.isEmpty treats a missing header (null) the same as an empty value, so both
        // skip the added headers.
        if (!TextUtils.isEmpty(message)) {
            builder.addHeader("Accept", "application/json");
            builder.addHeader("X-Client-Version", "unknown.android-5.4.0");
            builder.addHeader("X-Client-Secret", "");
            // Example: with the default locale set to German this yields "de,en", which makes
            // English the second choice.
            builder.addHeader("Accept-Language", Locale.getDefault().getLanguage() + ",en");
            builder.removeHeader("message");
        }
        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }
}
