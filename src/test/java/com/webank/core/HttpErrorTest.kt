/*
 * Feeds executeCall a Retrofit error response built in memory and checks the Error inside the
 * Failure. The HTTP status picks a RemoteErrorReason and becomes the code as text. The name passed
 * in becomes the url. A JSON problem body supplies the message from detail, plus the key.
 */
package com.webank.core

import com.google.gson.Gson
import com.webank.core.model.Error
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import com.webank.data.core.apirequester.executeCall
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** An HTTP status becomes an Error whose reason, code and message the screens read. */
class HttpErrorTest {
    private fun failure(code: Int, body: String): Error = runBlocking {
        // The call lambda returns the error response directly, so no network is involved. The
        // trailing { it } maps a success, which these statuses never produce.
        val result = executeCall(Gson(), "accounts", { Response.error<Unit>(code, body.toResponseBody()) }) { it }
        (result as Result.Failure).error
    }

    @Test
    fun statusMapsToReasonAndBodyToMessage() {
        val detail = """{"type":"t","title":"Unavailable","status":503,"detail":"Try later","key":"K1"}"""
        val error = failure(503, detail)
        assertEquals(RemoteErrorType(RemoteErrorReason.SERVER_UNAVAILABLE), error.exceptionType)
        assertEquals("503", error.code)
        assertEquals("Try later", error.message)
        assertEquals("K1", error.key)
        assertEquals("accounts", error.url)

        assertEquals(RemoteErrorType(RemoteErrorReason.SERVER_ERROR), failure(500, "").exceptionType)
        assertEquals(RemoteErrorType(RemoteErrorReason.AUTHORIZATION_EXCEPTION), failure(401, "").exceptionType)
        // A body that is not JSON leaves no detail, so the message falls back to the reason's
        // name.
        val notFound = failure(404, "not json")
        assertEquals(RemoteErrorType(RemoteErrorReason.HTTP_STATUS_NOT_FOUND), notFound.exceptionType)
        assertEquals("HTTP_STATUS_NOT_FOUND", notFound.message)
        // 409 has no reason of its own and lands on the generic HTTP_STATUS_ERROR.
        assertEquals(RemoteErrorType(RemoteErrorReason.HTTP_STATUS_ERROR), failure(409, "").exceptionType)
    }
}
