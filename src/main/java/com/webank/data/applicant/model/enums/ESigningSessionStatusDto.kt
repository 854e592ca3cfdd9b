/*
 * Steps of an e-signing session, matched by their exact JSON strings. The enum itself enforces no
 * order between the steps.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ESigningSessionStatusDto{
    @SerializedName("STARTED") STARTED,
    @SerializedName("CONSENTED") CONSENTED,
    @SerializedName("OTP_REQUESTED") OTP_REQUESTED,
    @SerializedName("COMPLETED") COMPLETED
}
