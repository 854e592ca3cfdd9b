/*
 * Request body holding the OTP code, which Gson writes under the JSON key oneTimePassword.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateOTPRequestBodyDto (
    @SerializedName("oneTimePassword")
    val otpCode: String
)
