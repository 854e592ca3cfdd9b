/*
 * Holds a required file name; base64 content and device capabilities default to null.
 */
package com.welnolin.idcheckio.gateway.model.request.file

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

data class AttachmentRequest(
    val fileName: String,
    val contentBase64: String? = null,
    val deviceCapabilities: DeviceCapabilities? = null
)
