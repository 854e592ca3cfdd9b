package com.webank.core.model

import androidx.annotation.Keep

/**
 * The message (by default the code) becomes the exception message and the exception its cause, so
 * an Error can be thrown directly.
 */
@Keep
data class Error(
    val code: String = "",
    val exceptionType: ErrorType? = null,
    val label: String = "",
    val traceId: String = "",
    val service: String = "",
    val exception: Throwable? = null,
    val key: String = "",
    val title: String = "",
    override val message: String = code,
    val requestName: String = "",
    val url: String = ""
) : RuntimeException(message, exception)
