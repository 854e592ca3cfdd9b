/*
 * Bundles one image with device capabilities, a last-retry flag and check results from earlier
 * sides.
 */
package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

data class AddImageRequest(
    val imageRequest: Image,
    val deviceCapabilities: DeviceCapabilities?,
    val isLastRetry: Boolean,
    val previousSidesSecurityChecks: List<Int>?,
    val isDocumentUploaded: Boolean = false,
)
