/*
 * Holds a named, typed document in a language, with content Base64-encoded.
 */
package com.webank.core.model

import androidx.annotation.Keep

@Keep
data class RemoteFileDocumentDto(
    val language: String,
    val type: String,
    val name: String,
    val b64EncodedContent: String
)
