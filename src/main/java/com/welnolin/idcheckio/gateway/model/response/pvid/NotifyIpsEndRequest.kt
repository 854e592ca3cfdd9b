/*
 * Request body that reports whether a folder's process succeeded, optionally with an error.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

data class NotifyIpsEndRequest(val folderUid: String, val success: Boolean, val error: ErrorMsg?)
