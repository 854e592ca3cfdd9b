/*
 * Names the process that produced an applicant change, read from and written to JSON by Gson under
 * each annotated string.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ApplicationProcessNameDto {
    @SerializedName("INITIAL_USER_INFORMATION_COLLECTION") INITIAL_USER_INFORMATION_COLLECTION,
    @SerializedName("USER_EDIT") USER_EDIT,
    @SerializedName("OPS_AGENT_EDIT") OPS_AGENT_EDIT,
}
