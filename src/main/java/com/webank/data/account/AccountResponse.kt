/*
 * One account entry from a JSON response; SerializedName pins each JSON key, and access may be
 * null.
 */
package com.webank.data.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountResponse(
    @SerializedName("id") val id: String,
    @SerializedName("iban") val iban: String,
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("access") val access: CustomerAccessDto?
)
