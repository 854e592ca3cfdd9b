/*
 * Checks how executeCall turns an HTTP error answer into a Failure. The status picks the remote
 * error reason, and the code, key, message and url are expected from the status, the JSON body and
 * the label passed in.
 */
package com.webank.data.core.apirequester

import com.google.gson.Gson
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ApiCallTest {

    /**
     * Builds an error body whose key and detail carry the status, runs it through executeCall with
     * an identity mapper, and returns the Failure's error.
     */
    private fun failureFor(status: Int): com.webank.core.model.Error {
        val body = """{"type":"t","title":"Refused","status":$status,"detail":"detail $status","key":"KEY_$status"}"""
            .toResponseBody("application/json".toMediaType())
        val result = runBlocking { executeCall(Gson(), "ACCOUNTS", { Response.error<Any>(status, body) }, { it }) }
        return (result as Result.Failure).error
    }

    @Test
    fun `each HTTP status becomes its remote error reason with the body's key and detail`() {
        // 4xx statuses other than 401 and 404, such as 400 and 409, give HTTP_STATUS_ERROR. Among
        // 5xx statuses only 503 gives SERVER_UNAVAILABLE, while 500 and 502 both give
        // SERVER_ERROR.
        mapOf(
            400 to RemoteErrorReason.HTTP_STATUS_ERROR,
            401 to RemoteErrorReason.AUTHORIZATION_EXCEPTION,
            404 to RemoteErrorReason.HTTP_STATUS_NOT_FOUND,
            503 to RemoteErrorReason.SERVER_UNAVAILABLE,
            500 to RemoteErrorReason.SERVER_ERROR,
            502 to RemoteErrorReason.SERVER_ERROR,
            409 to RemoteErrorReason.HTTP_STATUS_ERROR,
        ).forEach { (status, reason) ->
            val error = failureFor(status)
            assertEquals("status $status", RemoteErrorType(reason), error.exceptionType)
            assertEquals(status.toString(), error.code)
            assertEquals("KEY_$status", error.key)
            assertEquals("detail $status", error.message)
            assertEquals("ACCOUNTS", error.url)
        }
    }
}
