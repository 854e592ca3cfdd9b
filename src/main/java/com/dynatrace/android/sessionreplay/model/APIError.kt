/*
 * Models API failures as a sealed hierarchy, so a when over APIError can be exhaustive. Each of
 * the six cases overrides toString, and the data cases include their field in the text.
 */
package com.dynatrace.android.sessionreplay.model

sealed class APIError {
    data class InvalidParameter(val message: String? = null) : APIError() {
        override fun toString() = "APIError.InvalidParameter(message=$message)"
    }
    object EmergencyStop : APIError() {
        override fun toString() =
            "APIError.EmergencyStop"
    }
    data class InvalidResponseFormat(val message: String) : APIError() {
        override fun toString() = "Invalid Response, not a json response: $message"
    }
    object ResponseStatusError:APIError(){
        override fun toString() =
            "Response 200 with status Error"
    }
    data class GenericServerError(val statusCode: Int): APIError() {
        init {
            // Accepts only 4xx and 5xx codes: 404 passes, while 302 or 600 throws
            // IllegalArgumentException when the error is constructed.
            require(400 <= statusCode && statusCode < 600)
        }

        override fun toString() = "APIError.ServerError(statusCode=$statusCode)"
    }
    object NetworkError : APIError() {
        override fun toString() = "APIError.NetworkError"
    }
}
