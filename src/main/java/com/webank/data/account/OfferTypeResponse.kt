/*
 * Maps the BOOST and BASIC strings to enum constants when Gson reads a response.
 */
package com.webank.data.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class OfferTypeResponse {
    @SerializedName("BOOST")
    BOOST,

    @SerializedName("BASIC")
    BASIC,
}
