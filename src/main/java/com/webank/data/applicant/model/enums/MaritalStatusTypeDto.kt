/*
 * Marital statuses exchanged as JSON through Gson, one constant per annotated string.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class MaritalStatusTypeDto {
    @SerializedName("SINGLE") SINGLE,
    @SerializedName("MARRIED") MARRIED,
    /**
     * The wire string is spelled SEPERATED while the constant is SEPARATED, and Gson matches only
     * the annotated spelling.
     */
    @SerializedName("SEPERATED") SEPARATED,
    @SerializedName("DIVORCED") DIVORCED,
    @SerializedName("WIDOWED") WIDOWED,
    @SerializedName("COHABITING_PARTNER") COHABITING_PARTNER,
    @SerializedName("PACSED") PACSED,
    @SerializedName("UNKNOWN") UNKNOWN
}
