/*
 * Form of address, read from and written to JSON as MR or MS.
 */
package com.webank.data.applicant.model.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TitleTypeDto {
    @SerializedName("MR") MR,
    @SerializedName("MS") MS
}
