/*
 * Runs suspend network calls and turns every outcome into a Result, so callers never see the
 * exception. A call runs first. A retrofit Response with a status outside 200..399 is rethrown as
 * an HttpException. Each exception kind is then mapped to a Failure holding an Error stamped with
 * the request name. readRestResponse launches a session reset and then hands off to executeCall,
 * while executeCallAndMap runs the same checks and also applies a transform. fromHttpException and
 * buildFailure build the Error payloads that both paths share.
 */
package com.webank.data.core

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.webank.core.model.Error
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.utils.model.ErrorResponse
import com.webank.utils.model.Result
import com.webank.utils.session.SessionTimerHandler
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

@Singleton
@Deprecated(" ")
class ApiRequestManager @Inject constructor(
    private val gson: Gson,
    private val sessionTimerHandler: SessionTimerHandler
) {
    private suspend fun <R> executeCall(requestName: String, call: suspend () -> R): Result<R> {
        return try {
            val result = call()
            // Only Response objects have their status checked, and any other return type counts as
            // success. A 3xx code passes, while a 404 is rethrown and ends up in
            // fromHttpException.
            if (result is retrofit2.Response<*> && result.code() !in 200..399) {
                throw HttpException(result)
            }
            Result.Success(result)
        } catch (ex: CancellationException) {
            buildFailure(ex, requestName, RemoteErrorReason.CANCELLED)
        } catch (httpException: HttpException) {
            fromHttpException(httpException, requestName)
        } catch (remoteErrorException: Error) {
            // An Error thrown by the call is passed on as it is, with only its requestName
            // replaced.
            Result.Failure(remoteErrorException.copy(requestName = requestName))
        } catch (timeOutException: SocketTimeoutException) {
            buildFailure(timeOutException, requestName, RemoteErrorReason.NETWORK_TIMEOUT_ERROR)
        } catch (jsonMappingError: JsonParseException) {
            buildFailure(jsonMappingError, requestName, RemoteErrorReason.JSON_ERROR)
        } catch (jsonMappingError: IllegalArgumentException) {
            buildFailure(jsonMappingError, requestName, RemoteErrorReason.JSON_ERROR)
        } catch (other: Exception) {
            // A remote Error may arrive wrapped in another exception
            val cause = other.cause
            if (cause is Error)
                Result.Failure(cause.copy(requestName = requestName))
            else
                buildFailure(other, requestName, RemoteErrorReason.UNKNOWN_ERROR)
        }
    }

    /**
     * The message is the reason's enum name, so a timeout produces the message
     * "NETWORK_TIMEOUT_ERROR".
     */
    private fun buildFailure(ex: Exception, requestName: String, reason: RemoteErrorReason) =
        Result.Failure(Error(
            exceptionType = RemoteErrorType(reason),
            message = reason.name,
            exception = ex,
            requestName = requestName
        ))


    suspend fun <R, T> executeCallAndMap(
        requestName: String,
        call: suspend () -> R,
        transform: (R) -> T
    ): Result<T> {
        return try {
            val response = call()
            if (response is retrofit2.Response<*> && response.code() !in 200..399) {
                throw HttpException(response)
            }
            // The transform runs inside the try, so its exceptions are classified too; an
            // IllegalArgumentException it throws becomes JSON_ERROR.
            val result = transform(response)
            Result.Success(result)
        } catch (ex: CancellationException) {
            buildFailure(ex, requestName, RemoteErrorReason.CANCELLED)
        }
        catch (httpException: HttpException) {
            fromHttpException(httpException, requestName)
        } catch (remoteErrorException: Error) {
            Result.Failure(remoteErrorException.copy(requestName = requestName))
        } catch (timeOutException: SocketTimeoutException) {
            buildFailure(timeOutException, requestName, RemoteErrorReason.NETWORK_TIMEOUT_ERROR)
        } catch (jsonMappingError: JsonParseException) {
            buildFailure(jsonMappingError, requestName, RemoteErrorReason.JSON_ERROR)
        } catch (jsonMappingError: IllegalArgumentException) {
            buildFailure(jsonMappingError, requestName, RemoteErrorReason.JSON_ERROR)
        } catch (other: Exception) {
            // A remote Error may arrive wrapped in another exception
            val cause = other.cause
            if (cause is Error)
                Result.Failure(cause.copy(requestName = requestName))
            else
                buildFailure(other, requestName, RemoteErrorReason.UNKNOWN_ERROR)
        }
    }

    suspend fun <R> readRestResponse(requestName: String, call: suspend () -> R): Result<R> {
        // The reset is launched and not awaited, so the request starts at once, and the reset is
        // queued even if the call later fails.
        MainScope().launch {
            sessionTimerHandler.resetSession()
        }

        return executeCall(requestName, call)
    }

    private fun fromHttpException(httpException: HttpException, requestName: String): Result.Failure {
        val httpCode = httpException.response()?.code()
        // The 503 case comes before the 500..599 range, so 503 gives SERVER_UNAVAILABLE, 502 gives
        // SERVER_ERROR, and 403 or a missing response gives HTTP_STATUS_ERROR.
        val type: RemoteErrorReason = when (httpCode) {
            400 -> RemoteErrorReason.HTTP_STATUS_ERROR
            401 -> RemoteErrorReason.AUTHORIZATION_EXCEPTION
            404 -> RemoteErrorReason.HTTP_STATUS_NOT_FOUND
            503 -> RemoteErrorReason.SERVER_UNAVAILABLE
            in 500..599 -> RemoteErrorReason.SERVER_ERROR
            else -> RemoteErrorReason.HTTP_STATUS_ERROR
        }

        // If reading or parsing the error body fails, runCatching turns it into null. The fields
        // below then fall back to empty key and title, with the reason name as the message.
        val errorResponse: ErrorResponse? = runCatching {
            gson.fromJson(httpException.response()?.errorBody()?.string(), ErrorResponse::class.java)
        }.getOrNull()

        return Result.Failure(
            Error(
                code = httpException.response()?.code().toString(),
                exceptionType = RemoteErrorType(type),
                key = errorResponse?.key ?: "",
                title = errorResponse?.title ?: "",
                message = errorResponse?.detail ?: type.name,
                requestName = requestName
            )
        )
    }
}
