/*
 * Vigilance levels exchanged through Gson. The JSON string VERYSTRONG maps to the constant
 * VERY_STRONG.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class VigilanceLevelDto {
    @SerializedName("NORMAL") NORMAL,
    @SerializedName("SIMPLIFIED") SIMPLIFIED,
    @SerializedName("REINFORCED") REINFORCED,
    @SerializedName("VERYSTRONG") VERY_STRONG
}
