package com.welnolin.idcheckio.gateway.model.request.document

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * imageData and documentPart must be passed, though documentPart may be null; lightningType
 * defaults to null. The JSON keys come from the annotations, so lightningType is written as
 * "type".
 */
data class Image (
    @SerializedName("data")
    val imageData : String,
    @SerializedName("documentPart")
    val documentPart : DocumentPartEnum?,
    @SerializedName("type")
    val lightningType : TypeEnum? = null
) {

    /**
     * Document side
     * Values: RECTO,VERSO,OTHER
     */
    @JsonAdapter(DocumentPartEnum.Adapter::class)
    enum class DocumentPartEnum(val value: kotlin.String) {
        RECTO("RECTO"),
        VERSO("VERSO"),
        OTHER("OTHER");

        /**
         * Returns the serialized value instead of the entry name.
         */
        override fun toString(): String = value

        class Adapter: TypeAdapter<DocumentPartEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: DocumentPartEnum) {
                // This writes the value string, not the entry name. They match today, but editing
                // a value changes the wire format.
                jsonWriter.value(enumeration.value)
            }
            override fun read(jsonReader: JsonReader): DocumentPartEnum? {
                // nextString throws on a JSON null or a non-string token. An unrecognised string
                // yields null instead of an error.
                val value = jsonReader.nextString()
                return DocumentPartEnum.fromValue(value.toString())
            }
        }

        companion object {
            /**
             * Returns the entry whose value equals [text], or null if there is none.
             */
            fun fromValue(text: kotlin.String): DocumentPartEnum? = values().firstOrNull{it.value == text}
        }
    }

    /**
     * Type of the image
     * Values: DL,IR,UV
     */
    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(val value: kotlin.String) {
        DL("DL"),
        IR("IR"),
        UV("UV");

        /**
         * Returns the serialized value instead of the entry name.
         */
        override fun toString(): String = value

        class Adapter: TypeAdapter<TypeEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: TypeEnum) {
                jsonWriter.value(enumeration.value)
            }
            override fun read(jsonReader: JsonReader): TypeEnum? {
                // This reads the same way as DocumentPartEnum.Adapter: an unknown string becomes
                // null.
                val value = jsonReader.nextString()
                return TypeEnum.fromValue(value.toString())
            }
        }

        companion object {
            /**
             * Returns the entry whose value equals [text], or null if there is none.
             */
            fun fromValue(text: kotlin.String): TypeEnum? = values().firstOrNull{it.value == text}
        }
    }

}
