/*
 * Statuses of a non-biometric check, mapped by Gson to and from the JSON strings shown.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class NonBiometricStatusDto {
    @SerializedName("PENDING") PENDING,
    @SerializedName("OK") OK,
    @SerializedName("FAILED") FAILED,
    /**
     * FAILED_DOWNLOAD is distinct from FAILED, so a comparison against FAILED alone does not cover
     * it.
     */
    @SerializedName("FAILED_DOWNLOAD") FAILED_DOWNLOAD,
    @SerializedName("APPROVED") APPROVED,
    @SerializedName("DECLINED") DECLINED,
    @SerializedName("EXPIRED") EXPIRED,
    @SerializedName("IN_REVIEW") IN_REVIEW,
}
