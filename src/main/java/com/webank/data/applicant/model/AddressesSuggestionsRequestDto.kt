/*
 * Carries the search text, which Gson serializes under the key partialAddress.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressesSuggestionsRequestDto(
    @SerializedName("partialAddress")
    val query: String
)
