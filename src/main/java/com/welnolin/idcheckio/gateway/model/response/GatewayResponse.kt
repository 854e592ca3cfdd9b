/*
 * Groups three nullable uids and a nullable token; any may be absent.
 */
package com.welnolin.idcheckio.gateway.model.response

data class GatewayResponse(
        val folderUid: String?,
        val documentUid: String?,
        val taskUid: String?,
        val token: String?
)
