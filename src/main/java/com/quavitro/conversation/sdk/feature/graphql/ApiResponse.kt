package com.quavitro.conversation.sdk.feature.graphql

/**
 * Defines a graphql response for API mutation call
 */
sealed class ApiResponse<out T> {
    /**
     * Nothing lets this single object stand in for any ApiResponse type.
     */
    object EmptySuccess : ApiResponse<Nothing>()

    class Success<T : Any>(val data: T) : ApiResponse<T>()

    class Error<out T>(val exception: Exception) : ApiResponse<T>()
}
