/*
 * Marital status values as named in JSON, mapped to constants through Gson's SerializedName.
 */
package com.webank.data.customer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class MaritalStatusTypeDto {
    @SerializedName("SINGLE")
    SINGLE,

    @SerializedName("MARRIED")
    MARRIED,

    /**
     * The wire value "SEPERATED" maps to the constant SEPARATED, so changing this annotation
     * changes which input matches.
     */
    @SerializedName("SEPERATED")
    SEPARATED,

    @SerializedName("DIVORCED")
    DIVORCED,

    @SerializedName("WIDOWED")
    WIDOWED,

    @SerializedName("COHABITING_PARTNER")
    COHABITING_PARTNER,

    @SerializedName("PACSED")
    PACSED,

    @SerializedName("UNKNOWN")
    UNKNOWN
}
