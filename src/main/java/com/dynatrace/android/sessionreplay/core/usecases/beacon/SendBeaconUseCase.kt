/*
 * Sends one beacon through the API service and maps the transport response to Result<String,
 * APIError>. A successful body is parsed as JSON. A dynamicConfig status of "error", in any letter
 * case, becomes ResponseStatusError, and a body that cannot be parsed becomes
 * InvalidResponseFormat. Otherwise the retry manager is reset and the body is returned. Transport
 * errors map straight to API errors, and status 429 becomes EmergencyStop.
 */
package com.dynatrace.android.sessionreplay.core.usecases.beacon

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.connection.DynatraceAPIParams
import com.dynatrace.android.sessionreplay.core.connection.DynatraceAPIService
import com.dynatrace.android.sessionreplay.core.connection.restclient.Response
import com.dynatrace.android.sessionreplay.core.manager.RetryManager
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.APIError
import com.dynatrace.android.sessionreplay.model.Result
import org.json.JSONException
import org.json.JSONObject

class SendBeaconUseCase(
    private val apiClient: DynatraceAPIService,
    private val retryManager: RetryManager
) : UseCase<SendBeaconUseCase.Params, Result<String, APIError>> {

    /**
     * notOnlyBeacon becomes keepAlive in the API parameters. equals and hashCode compare data by
     * content, because ByteArray equality is by reference.
     */
    class Params(val visitId: String, val data: ByteArray, val notOnlyBeacon: Boolean = false) : UseCase.Params() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return other.visitId == visitId &&
                other.data.contentEquals(data) &&
                other.notOnlyBeacon == notOnlyBeacon
        }

        override fun hashCode(): Int {
            var result = visitId.hashCode()
            result = 31 * result + data.contentHashCode()
            result = 31 * result + notOnlyBeacon.hashCode()
            return result
        }
    }

    fun execute(params: Params): Result<String, APIError> = params.run {

        val apiParams = DynatraceAPIParams(
            visitId = visitId,
            data = data,
            keepAlive = notOnlyBeacon
        )

        val response = apiClient.send(apiParams)

        when (response) {
            is Response.Success -> {
                // Check the response for a dynamic config with an error status
                val responseData = response.data
                // null means the response is accepted: a body with no dynamicConfig, or whose
                // dynamicConfig has no status or a status other than "error".
                val responseStatusError = try {
                    val responseJSON = JSONObject(responseData)
                    if (responseJSON.has("dynamicConfig")) {
                        val dynamicConfigJSON = responseJSON.getJSONObject("dynamicConfig")
                        // For example, {"dynamicConfig":{"status":"ERROR"}} gives
                        // ResponseStatusError, because the comparison ignores case.
                        if (dynamicConfigJSON.has("status") && dynamicConfigJSON.getString("status")
                                .equals("error", true)
                        ) {
                            APIError.ResponseStatusError
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or whose dynamicConfig is not an object, lands here
                    // and is kept in full for the branch below.
                    APIError.InvalidResponseFormat(responseData)
                }

                when (responseStatusError) {
                    is APIError.InvalidResponseFormat -> {
                        val dataString = responseData
                        // Caps the logged text at 100 characters. For example, a 250-character
                        // body logs its first 100, and a 40-character body is logged whole.
                        val toLogLength = minOf(100, dataString.length)
                        val toLog = dataString.substring(0, toLogLength)
                        DTLogger.logApi("Invalid response format: $toLog")
                        Result.Error(APIError.InvalidResponseFormat(toLog))
                    }

                    is APIError.ResponseStatusError -> {
                        DTLogger.logApi("Response with status: ERROR")
                        Result.Error(APIError.ResponseStatusError)
                    }

                    else -> {
                        // Only a fully accepted response resets the retry manager. Every error
                        // path leaves it as it is.
                        retryManager.reset()
                        Result.Success(responseData)
                    }
                }
            }

            is Response.Error.NetworkError -> Result.Error(APIError.NetworkError)
            is Response.Error.InvalidParameter ->
                Result.Error(APIError.InvalidParameter(response.message))

            is Response.Error.ServerError -> when (response.statusCode) {
                // Status 429 stops sending through EmergencyStop. Every other server status is
                // passed on with its code.
                429 -> Result.Error(APIError.EmergencyStop)
                else -> Result.Error(APIError.GenericServerError(response.statusCode))
            }
        }
    }
}
