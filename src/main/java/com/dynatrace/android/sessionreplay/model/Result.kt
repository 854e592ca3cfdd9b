package com.dynatrace.android.sessionreplay.model

/**
 * Holds either a Success value or an Error. Equality compares only the held value, so a Success
 * never equals an Error, even when both hold equal contents.
 */
sealed class Result<out T, out E> {
    class Success<out T>(val value: T) : Result<T, Nothing>() {
        override fun toString(): String = "Success(data=$value)"
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Success<*>) {
                return false
            }
            if (value != other.value) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null value hashes to 0, matching equals, where two null values compare equal.
            return value?.hashCode() ?: 0
        }
    }
    class Error<out E>(val error: E) : Result<Nothing, E>() {
        override fun toString(): String = "Error(error=$error)"
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Error<*>) {
                return false
            }
            if (error != other.error) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return error?.hashCode() ?: 0
        }
    }
}

/**
 * The value of a Success, or null for an Error.
 */
val <T> Result<T, *>.resultOrNull: T?
    get() = (this as? Result.Success<T>)?.value

/**
 * Runs the block with the value of a Success; returns this result either way.
 */
inline fun <T, E> Result<T, E>.onSuccess(block: (T) -> Unit): Result<T, E> {
    if (this is Result.Success) block(value)
    return this
}

/**
 * Runs the block with the error of an Error; returns this result either way.
 */
inline fun <T, E> Result<T, E>.onError(block: (E) -> Unit): Result<T, E> {
    if (this is Result.Error) block(error)
    return this
}
