/*
 * Immutable error payload; @Keep stops code shrinking from removing or renaming it.
 */
package com.webank.utils.model

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val type: String,
    val title: String,
    val status: Int,
    val detail: String,
    val key: String
)
