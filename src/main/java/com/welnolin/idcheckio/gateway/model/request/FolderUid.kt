/*
 * Wraps a single folder identifier string as one request value.
 */
package com.welnolin.idcheckio.gateway.model.request

data class FolderUid(
    val folderUid: String
)
