/*
 * Liveness check statuses; Gson maps each from the identical uppercase JSON string.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class VerifyLivenessStatusDto{
    @SerializedName("OK") OK,
    @SerializedName("PENDING") PENDING,
    @SerializedName("FAILED") FAILED,
}
