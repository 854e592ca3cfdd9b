package com.quavitro.conversation.sdk.feature.transaction

import androidx.annotation.Keep
import org.json.JSONException

/**
 * Interface implemented by objects that register and send transactions to the back-office.
 */
@Keep
interface TransactionController {
    /**
     * Registers the specified transaction.
     * The specified transaction will be stored locally before being sent.
     * If the SDK is activated at the time of calling this method, an attempt to send the transaction
     * will be made immediately.
     * Otherwise, the attempt will be made at the next activation of the SDK.
     * Once the back-office has confirmed the reception of the transaction,
     * it will be removed from the list of transactions to send.
     *
     * @param transaction The transaction to register.
     */
    @Keep
    @Throws(JSONException::class)
    fun register(transaction: Transaction)
}
