/*
 * Request to start a video scan; imagePart has no default, so callers must always give it.
 */
package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.response.ImagePart

data class StartVideoScanRequest(
   val parameters: Map<String, String>? = null,
   val imagePart: ImagePart
)
