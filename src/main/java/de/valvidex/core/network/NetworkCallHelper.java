/*
 * Wraps a Retrofit call so that its outcome reaches a three-way callback: success with the body,
 * an HTTP error with a status code, or a network error. Before enqueueing, it checks the
 * orchestrator's app context and network availability.
 */
package de.valvidex.core.network;

import android.content.Context;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.util.IDnowCommonUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkCallHelper {

    /**
     * A code of 0 in onHttpError means that no HTTP status was available.
     */
    public interface NetworkCallback<T> {

        void onSuccess(T response);

        void onHttpError(int code);

        void onNetworkError();
    }

    public static <T> void enqueue(final Call<T> call, final NetworkCallback<T> callback) {
        final Context context = IDnowOrchestrator.getAppContext();

        // With no app context the call is dropped silently: the request never runs and no callback
        // fires.
        if (context == null) {
            return;
        }

        // An offline device reports onNetworkError at once, without enqueueing the call.
        if (!IDnowCommonUtils.isNetworkAvailable(context)) {
            callback.onNetworkError();
            return;
        }

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response == null) {
                    call.request().toString();
                    callback.onHttpError(0);
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    response.message();
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // An IOException, such as a timeout or refused connection, counts as a network
                // error; any other failure is reported as HTTP error 0.
                if (t instanceof IOException) {
                    callback.onNetworkError();
                } else {
                    t.getMessage();
                    callback.onHttpError(0);
                }
            }
        });
    }
}
