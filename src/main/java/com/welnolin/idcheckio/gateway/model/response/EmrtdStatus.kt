package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * Possible values for the EMRTD status.
 * @param[value] Possible status values returned from the API.
 */
@JsonAdapter(EmrtdStatus.Adapter::class)
enum class EmrtdStatus constructor(val value: String) : Serializable {
    /** EMRTD available */
    AVAILABLE("AVAILABLE"),

    /** General EMRTD Unavailable error (Not specified) */
    UNAVAILABLE("UNAVAILABLE"),

    /** EMRTD error specification - Device Blacklisted */
    DEVICE_BLACKLISTED("DEVICE_BLACKLISTED"),

    /** EMRTD error specification - Document Blacklisted */
    DOCUMENT_BLACKLISTED("DOCUMENT_BLACKLISTED"),

    /** EMRTD error specification - No chip on document */
    NO_CHIP_ON_DOCUMENT("NO_CHIP_ON_DOCUMENT"),

    /** EMRTD error specification - Cannot generate key */
    CANNOT_GENERATE_KEY("CANNOT_GENERATE_KEY"),

    /** EMRTD status requires the other side of the document */
    OTHER_SIDE_NEEDED("OTHER_SIDE_NEEDED");

    /**
     * Only CANNOT_GENERATE_KEY allows a retry; blacklisted, chipless and all other statuses return
     * false.
     */
    fun isEligibleToRetry() = this == CANNOT_GENERATE_KEY

    /**
     * Returns the API string, so string templates and logs show the wire value.
     */
    override fun toString(): String = value

    /** Reads and writes the status as its string value */
    class Adapter : TypeAdapter<EmrtdStatus>() {
        override fun write(jsonWriter: JsonWriter, enumeration: EmrtdStatus) {
            jsonWriter.value(enumeration.value)
        }

        /**
         * An unrecognised string yields null instead of throwing, so unknown statuses don't fail
         * parsing.
         */
        override fun read(jsonReader: JsonReader): EmrtdStatus? {
            val value = jsonReader.nextString()
            return fromValue(value.toString())
        }
    }

    companion object {
        /**
         * Exact, case-sensitive match on the API value; no match returns null.
         */
        fun fromValue(text: String): EmrtdStatus? = values().find {
            it.value == text
        }
    }
}
