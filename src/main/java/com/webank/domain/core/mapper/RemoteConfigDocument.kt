/*
 * Holds remote config content as one encoded string named b64EncodedContent.
 */
package com.webank.domain.core.mapper

data class RemoteConfigDocument(
    val b64EncodedContent: String
)
