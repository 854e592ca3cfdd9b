package com.webank.core.model

import androidx.annotation.Keep

/**
 * The code becomes the exception message and the throwable its cause, so an Error can be thrown
 * directly.
 */
@Keep
data class Error(
    val code: String = "",
    val exceptionType: ErrorType? = null,
    val label: String = "",
    val traceId: String = "",
    val service: String = "",
    val throwable: Throwable? = null,
    val key: String = "",
    val title: String = ""
) : RuntimeException(code, throwable)
