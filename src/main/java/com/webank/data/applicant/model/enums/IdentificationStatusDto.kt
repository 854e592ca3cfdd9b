/*
 * Outcomes of an identification, each mapped by Gson from the exact JSON string shown.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class IdentificationStatusDto {
    @SerializedName("SUCCESS") SUCCESS,
    /**
     * SUCCESS_DATA_CHANGED is a separate constant, so a check that compares only against SUCCESS
     * does not match it.
     */
    @SerializedName("SUCCESS_DATA_CHANGED") SUCCESS_DATA_CHANGED,
    @SerializedName("FRAUD_SUSPICION_CONFIRMED") FRAUD_SUSPICION_CONFIRMED,
    @SerializedName("CANCELED") CANCELED,
    @SerializedName("FRAUD_SUSPICION_PENDING") FRAUD_SUSPICION_PENDING,
    @SerializedName("REVIEW_PENDING") REVIEW_PENDING
}
