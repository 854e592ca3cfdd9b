/*
 * Holds a liveness check reply as Gson reads it: an optional identification token and a status.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyLivenessResponseDto(
    @SerializedName("identificationToken") val identificationToken:String?,
    @SerializedName("status") val status: VerifyLivenessStatusDto
)
