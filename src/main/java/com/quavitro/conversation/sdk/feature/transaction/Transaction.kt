/*
 * Holds one transaction and converts it to and from a flat JSON string so it can be kept in a
 * string preference. toPrefString and fromPrefString must stay symmetric: the date is written as
 * epoch milliseconds and read back with Date(long), and the currency round-trips through a single
 * string field.
 */
package com.quavitro.conversation.sdk.feature.transaction

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.type.Currency
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * A transaction to register for tracking.
 */
@Keep
data class Transaction(
    /**
     * Identifier of the transaction.
     */
    var id: String,
    /**
     * Date of the transaction.
     */
    var date: Date,
    /**
     * Amount of the transaction.
     */
    var amount: Double,
    /**
     * Currency of the transaction.
     */
    var currency: Currency,
) {
    @Throws(JSONException::class)
    internal fun toPrefString(): String {
        val json = JSONObject().apply {
            put("id", id)
            // Epoch milliseconds, so the exact instant is restored and no date format is needed.
            put("date", date.time)
            put("amount", amount)
            put("currency", currency.rawValue)
        }
        return json.toString()
    }

    companion object {
        /**
         * A missing or mistyped key makes the JSONObject getters throw JSONException.
         */
        internal fun fromPrefString(s: String): Transaction =
            JSONObject(s).let {
                Transaction(
                    it.getString("id"),
                    Date(it.getLong("date")),
                    it.getDouble("amount"),
                    Currency.valueOf(it.getString("currency")),
                )
            }
    }
}
