package com.welnolin.idcheckio.sdk.interfaces.result

import java.io.Serializable

/**
 * Represent a field with its string value.
 */
data class FieldData(
    val value: String,
): Serializable
