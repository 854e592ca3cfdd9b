/*
 * Lists the outcomes of a face check on a document side; Gson maps each constant to and from its
 * key string, and toString returns that key.
 */
package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.annotations.SerializedName

// Liveness readiness result
enum class LivenessReadiness(private val value: String) {
    @SerializedName(KEY_FACE_OK)
    FACE_OK(KEY_FACE_OK),
    @SerializedName(KEY_NO_FACE_ON_DOCUMENT)
    NO_FACE_ON_DOCUMENT(KEY_NO_FACE_ON_DOCUMENT),
    @SerializedName(KEY_NO_FACE_ON_THIS_SIDE)
    NO_FACE_ON_THIS_SIDE(KEY_NO_FACE_ON_THIS_SIDE),
    @SerializedName(KEY_NO_FACE_DETECTED)
    NO_FACE_DETECTED(KEY_NO_FACE_DETECTED);

    /**
     * Returns the key string rather than the constant name, though here the two are equal.
     */
    override fun toString() = value
}

private const val KEY_FACE_OK = "FACE_OK"
private const val KEY_NO_FACE_ON_DOCUMENT = "NO_FACE_ON_DOCUMENT"
private const val KEY_NO_FACE_ON_THIS_SIDE = "NO_FACE_ON_THIS_SIDE"
private const val KEY_NO_FACE_DETECTED = "NO_FACE_DETECTED"
