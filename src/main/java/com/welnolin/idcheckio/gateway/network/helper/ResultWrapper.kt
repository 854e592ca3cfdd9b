/*
 * Result of a network call: Success carries the value, and GenericError and NetworkError are typed
 * Nothing so they fit any ResultWrapper<T>. GenericError's detail defaults to the INTERNAL_ERROR
 * cause name.
 */
package com.welnolin.idcheckio.gateway.network.helper

import com.welnolin.idcheckio.sdk.interfaces.IdcheckioErrorCause

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null,
                            val message: String? = null,
                            val detail: String = IdcheckioErrorCause.INTERNAL_ERROR.name) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
