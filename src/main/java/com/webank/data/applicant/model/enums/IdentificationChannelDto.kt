/*
 * Channel the identification ran through, exchanged as the JSON strings APP or WEB.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class IdentificationChannelDto {
    @SerializedName("APP") APP,
    @SerializedName("WEB") WEB
}
