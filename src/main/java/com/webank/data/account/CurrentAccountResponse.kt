/*
 * Maps the accounts array of the JSON response to accountList.
 */
package com.webank.data.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentAccountResponse(
    @SerializedName("accounts") val accountList: List<AccountResponse>
)
