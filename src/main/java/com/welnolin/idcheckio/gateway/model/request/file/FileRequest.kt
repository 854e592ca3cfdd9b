/*
 * Holds a required uid, nullable tags, and device capabilities that default to null.
 */
package com.welnolin.idcheckio.gateway.model.request.file

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

data class FileRequest(
    val tags: List<String>?,
    val uid: String,
    val deviceCapabilities: DeviceCapabilities? = null
)
