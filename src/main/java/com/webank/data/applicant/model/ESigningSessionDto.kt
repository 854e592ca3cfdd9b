/*
 * Single-field record holding the status of an e-signing session.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.webank.data.applicant.model.enums.ESigningSessionStatusDto

@Keep
data class ESigningSessionDto(
    @SerializedName("status") val status: ESigningSessionStatusDto,
)
