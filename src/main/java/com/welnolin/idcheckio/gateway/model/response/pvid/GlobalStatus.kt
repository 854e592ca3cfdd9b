package com.welnolin.idcheckio.gateway.model.response.pvid

import com.google.gson.annotations.SerializedName

enum class GlobalStatus(private val value: String) {
    /** No global operation validation is done.*/
    @SerializedName(KEY_NONE) NONE(KEY_NONE),

    /** A global operation validation has been done without issues.*/
    @SerializedName(KEY_OK) OK(KEY_OK),

    /** A global operation validation the global operation has to be checked by an operator.*/
    @SerializedName(KEY_WARN) WARN(KEY_WARN),

    /**A global operation validation error occurred and the global operation is considered not valid.*/
    @SerializedName(KEY_ERROR) ERROR(KEY_ERROR),

    /** Results are old and may not reflect reality.*/
    @SerializedName(KEY_OBSOLETE) OBSOLETE(KEY_OBSOLETE);

    /**
     * Gives the JSON form, so string templates print e.g. OBSOLETE exactly as it appears in the
     * JSON.
     */
    override fun toString() = value
}

/**
 * [GlobalStatus.ERROR] const, used for serialization of corresponding enum value.
 */
private const val KEY_ERROR = "ERROR"

/**
 * [GlobalStatus.NONE] const, used for serialization of corresponding enum value.
 */
private const val KEY_NONE = "NONE"

/**
 * [GlobalStatus.OBSOLETE] const, used for serialization of corresponding enum value.
 */
private const val KEY_OBSOLETE = "OBSOLETE"

/**
 * [GlobalStatus.OK] const, used for serialization of corresponding enum value.
 */
private const val KEY_OK = "OK"

/**
 * [GlobalStatus.WARN] const, used for serialization of corresponding enum value.
 */
private const val KEY_WARN = "WARN"
