package com.welnolin.idcheckio.sdk.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Representation of the extractions to request for capture of a document side.
 * @param codeline Parameter to indicate if and how codeline has to be processed.
 * @param face Parameter to indicate if and how face has to be processed.
 */
@Keep
data class Extraction(val codeline: DataRequirement, val face: FaceDetection) : Serializable
