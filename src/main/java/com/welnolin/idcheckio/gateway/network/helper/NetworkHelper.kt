/*
 * Runs a suspending call on the given dispatcher and turns its outcome into a ResultWrapper, so
 * callers branch on a value instead of catching exceptions. A returned value becomes Success. An
 * IOException becomes NetworkError. An HttpException becomes GenericError with the status code
 * and, when the error body is JSON with a "message" key, that text. Any other Throwable becomes a
 * GenericError with only its defaults.
 */
package com.welnolin.idcheckio.gateway.network.helper

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

suspend fun <T : Any> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
): ResultWrapper<T> {
    return withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall.invoke())
        } catch (ex: Throwable) {
            // Every failure is logged first; the safe cast passes null for Throwables that are not
            // Exceptions, such as Errors.
            LoggingService.writeLog(
                    "NetworkHelper",
                    "safeApiCall : an error occurred",
                    EnumLogLevel.ERROR,
                    ex as? Exception)
            when (ex) {
                is IOException -> ResultWrapper.NetworkError
                is HttpException -> {
                    val errorResponse = ex.response()?.errorBody()?.string()
                    var resultError: ResultWrapper<T>? = null
                    errorResponse?.let { error ->
                        try {
                            val message = JSONObject(error).getString("message")
                            // Example: the message "[ABC] bad doc" gives errorDetail "[ABC]",
                            // errorMessage " bad doc" with its leading space kept, and errorValue
                            // "ABC", which goes into the detail field.
                            resultError = if (message.contains("[")) {
                                val errorDetail = message.split(" ")[0]
                                val errorMessage = message.substringAfter(errorDetail)
                                val errorValue = errorDetail.substringAfter("[").substringBefore("]")
                                ResultWrapper.GenericError(ex.code(), errorMessage, errorValue)
                            }
                            else {
                                ResultWrapper.GenericError(ex.code(), message)
                            }
                        } catch (e: Exception) {
                            // Reached when the body is not JSON or has no "message" key; the
                            // result then keeps only the status code.
                            LoggingService.writeLog("NetworkHelper", "Unable to parse HttpException $error", EnumLogLevel.ERROR, ex)
                            resultError = ResultWrapper.GenericError(ex.code())
                        }
                    }
                    // A null error body leaves resultError null, so this falls back to a code-only
                    // GenericError.
                    resultError ?: ResultWrapper.GenericError(ex.code())
                }
                else -> {
                    ResultWrapper.GenericError()
                }
            }
        }
    }
}
