/*
 * Turns one suspending network request into a Result, so callers get either the mapped value or a
 * Result.Failure carrying the request url. executeCall runs the request and treats a Retrofit
 * Response whose status falls outside 200..399 as an HttpException. Each kind of exception then
 * goes to a matching failure. httpFailure picks a reason from the HTTP status and reads the
 * server's error body, while toFailure wraps every other exception with a fixed reason.
 */
package com.webank.data.core.apirequester

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.webank.core.model.Error as ApiRequesterError
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import com.webank.utils.model.ErrorResponse
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the request and maps its result, or any exception it throws, into a [Result].
 */
suspend fun <R, T> executeCall(
    gson: Gson,
    url: String,
    request: suspend () -> R,
    mapper: (R) -> T
): Result<T> =
    try {
        val response = request()
        // Only Response wrappers get the status check; any other raw result goes straight to
        // mapper. For example, 302 passes and 404 throws.
        if (response is Response<*>) {
            val code = response.code()
            if (code !in 200..399) {
                throw HttpException(response)
            }
        }
        Result.Success(mapper(response))
    } catch (e: CancellationException) {
        // Cancellation becomes a CANCELLED failure here instead of propagating.
        toFailure(
            e = e,
            url = url,
            reason = RemoteErrorReason.CANCELLED
        )
    } catch (e: HttpException) {
        httpFailure(
            gson = gson,
            url = url,
            e = e
        )
    } catch (e: ApiRequesterError) {
        // An error thrown in the model's own type keeps all its fields; only url is replaced.
        Result.Failure(e.copy(url = url))
    } catch (e: SocketTimeoutException) {
        toFailure(
            e = e,
            url = url,
            reason = RemoteErrorReason.NETWORK_TIMEOUT_ERROR
        )
    } catch (e: JsonParseException) {
        toFailure(
            e = e,
            url = url,
            reason = RemoteErrorReason.JSON_ERROR
        )
    } catch (e: IllegalArgumentException) {
        // Illegal arguments are reported the same way as malformed JSON.
        toFailure(
            e = e,
            url = url,
            reason = RemoteErrorReason.JSON_ERROR
        )
    } catch (e: Exception) {
        val cause = e.cause
        // Unwraps a model error carried as the cause of another exception.
        if (cause is ApiRequesterError) {
            Result.Failure(cause.copy(url = url))
        } else {
            toFailure(
                e = e,
                url = url,
                reason = RemoteErrorReason.UNKNOWN_ERROR
            )
        }
    }

private fun httpFailure(
    gson: Gson,
    url: String,
    e: HttpException,
): Result.Failure {
    val code = e.response()?.code()
    // 503 is matched before the 500..599 range, so 503 gives SERVER_UNAVAILABLE and 500 gives
    // SERVER_ERROR; 403, 409 or a missing response fall to HTTP_STATUS_ERROR.
    val remoteErrorReason = when (code) {
        400 -> RemoteErrorReason.HTTP_STATUS_ERROR
        401 -> RemoteErrorReason.AUTHORIZATION_EXCEPTION
        404 -> RemoteErrorReason.HTTP_STATUS_NOT_FOUND
        503 -> RemoteErrorReason.SERVER_UNAVAILABLE
        in 500..599 -> RemoteErrorReason.SERVER_ERROR
        else -> RemoteErrorReason.HTTP_STATUS_ERROR
    }

    // An unreadable or non-JSON error body yields null, so message falls back to the reason's
    // name.
    val errorResponse = runCatching {
        gson.fromJson(
            e.response()?.errorBody()?.string(),
            ErrorResponse::class.java
        )
    }.getOrNull()

    val errorType = RemoteErrorType(remoteErrorReason)

    return Result.Failure(
        ApiRequesterError(
            code = e.response()?.code().toString(),
            exceptionType = errorType,
            message = errorResponse?.detail ?: remoteErrorReason.name,
            url = url,
            key = errorResponse?.key.orEmpty(),
            title = errorResponse?.title.orEmpty()
        )
    )
}

/**
 * Leaves code, key and title at the model's defaults.
 */
fun toFailure(
    e: Exception,
    url: String,
    reason: RemoteErrorReason
) = Result.Failure(
    ApiRequesterError(
        url = url,
        exception = e,
        exceptionType = RemoteErrorType(reason),
        message = reason.name
    )
)
