/*
 * Lists the kinds of account advantage, each mapped by Gson from its exact JSON string value.
 */
package com.webank.data.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class JsonInfoAdvantageType {
    @SerializedName("card")
    CARD,

    @SerializedName("insurance")
    INSURANCE,

    @SerializedName("realtimeOperations")
    REAL_TIME_OPERATIONS,

    @SerializedName("annualSummary")
    ANNUAL_SUMMARY,

    @SerializedName("realtimeTransfers")
    REAL_TIME_TRANSFERS,

    @SerializedName("singleWidthrawal")
    SINGLE_WITHDRAWAL,

    @SerializedName("multipleWidthrawals")
    MULTIPLE_WITHDRAWALS,

    @SerializedName("sepaPayments")
    SEPA_PAYMENTS,

    @SerializedName("otherPayments")
    OTHER_PAYMENTS
}
