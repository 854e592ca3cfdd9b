/*
 * Two-case outcome type; Failure uses Nothing, so it fits any Result type.
 */
package com.webank.core.model

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: Error) : Result<Nothing>()
}
