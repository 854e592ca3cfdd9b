/*
 * Models a REST call's outcome as a closed set: a success with status and body, or one of three
 * errors.
 */
package com.dynatrace.android.sessionreplay.core.connection.restclient

import java.io.IOException

sealed class Response {
    data class Success(val statusCode: Int, val data: String) : Response()

    /**
     * Nesting under a sealed Error lets callers handle every failure with one branch.
     */
    sealed class Error : Response() {
        data class ServerError(val statusCode: Int, val errorMessage: String) : Error()

        data class NetworkError(val exception: IOException) : Error()
        data class InvalidParameter(val message: String? = null) : Error()
    }
}
