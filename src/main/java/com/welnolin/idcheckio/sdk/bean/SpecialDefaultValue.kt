package com.welnolin.idcheckio.sdk.bean

class SpecialDefaultValue private constructor(builder: Builder) {
    /**
     * Holds the builder's own map, not a copy, so later addToMap calls on that builder show up
     * here.
     */
    val specialCases: Map<String, Any> = builder.specialCases

    class Builder {
        val specialCases: MutableMap<String, Any> = HashMap()

        /**
         * Set the default value for the given type
         */
        fun addToMap(type: String, default_value: Any): Builder {
            // A repeated type replaces the earlier value; the last call wins.
            specialCases[type] = default_value
            return this
        }

        /**
         * Create the final object
         */
        fun build(): SpecialDefaultValue {
            return SpecialDefaultValue(this)
        }
    }
}
