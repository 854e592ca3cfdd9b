/*
 * Serializable configuration pairing a document type with two string-keyed parameter maps.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if every map value is itself Serializable.
 */
data class SdkConfiguration(
    val docType: DocType,
    val params: HashMap<String, Any>,
    val extraParams: HashMap<String, Any>) : Serializable
