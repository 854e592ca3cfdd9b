/*
 * Kind of screening run. The JSON strings PEP, AML and SANCTIONS equal the constant names.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ScreeningTypeDto{
    @SerializedName("PEP") PEP,
    @SerializedName("AML") AML,
    @SerializedName("SANCTIONS") SANCTIONS
}
