/*
 * Result of a screening, either PENDING, OK or KO, each matched by Gson to the identical JSON
 * string.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ScreeningStatusDto{
    @SerializedName("PENDING") PENDING,
    @SerializedName("OK") OK,
    @SerializedName("KO") KO
}
