package com.welnolin.idcheckio.sdk.bean

import java.io.Serializable

class DataCardView : Serializable {
    /**
     * Face image.
     */
    var face: String? = null

    /**
     * Customize the visibility of face image
     */
    var isFaceVisible: Boolean = false

    /**
     * List of fields.
     */
    var fields: MutableList<Field> = ArrayList()

    /**
     * Must stay Serializable, because DataCardView serializes its list of fields.
     */
    data class Field(
        val label: String,
        val value: String
    ) : Serializable
}
