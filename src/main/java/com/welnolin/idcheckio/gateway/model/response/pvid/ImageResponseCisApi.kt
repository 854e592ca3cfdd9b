/*
 * Response model for one image of a document, with every field nullable so missing values
 * deserialize as null.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

import com.welnolin.idcheckio.gateway.model.request.document.Image

data class ImageResponseCisApi(
        val documentPartEnum: Image.DocumentPartEnum?,
        val origin: String?,
        val source: Source?,
        val sourceImageUid: String?,
        val type: Image.TypeEnum?,
        val uid: String?
)
