/*
 * Acts as a single Tasks completion listener that does one of two jobs, chosen by the constructor
 * that built it and recorded in kind. Kind 0 holds a ProducerScope, scans a token-list result and
 * sends at most one issuer token ID into that producer's channel. Any other kind holds a
 * FragmentActivity, stores a successful wallet-ID result in client.walletId, and on failure logs
 * the status code and launches WalletIdFetch again on client.scope.
 */
package com.webank.ui.card.tapandpay.common

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class WalletIdAndTokenListener : OnCompleteListener<Any?> {

    /**
     * Token-scan mode: the payload is the producer that receives the issuer token ID.
     */
    constructor(producer: ProducerScope<String>, client: TapAndPayClient) {
        this.kind = 0
        this.payload = producer
        this.client = client
    }

    /**
     * Wallet-ID mode: the activity is kept so that a failed fetch can be started again with it.
     */
    constructor(client: TapAndPayClient, activity: FragmentActivity) {
        this.kind = 1
        this.payload = activity
        this.client = client
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val producer = payload as ProducerScope<String>
                try {
                    if (task.isComplete) {
                        if (task.isSuccessful) {
                            // Takes the first token whose state needs identity verification. For
                            // example, states [ACTIVE, NEEDS_IDENTITY_VERIFICATION A,
                            // NEEDS_IDENTITY_VERIFICATION B] yield A, while an empty list yields
                            // null.
                            val issuerTokenId = (task.result as Iterable<TokenInfo>)
                                .filter { it.tokenState == TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION }
                                .map { it.issuerTokenId }
                                .firstOrNull()
                            if (issuerTokenId != null) {
                                // trySend does not suspend, and its result is not checked.
                                producer.trySend(issuerTokenId)
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Either exception is only logged, and the producer gets no value.
                    client.appLogger.logWarning("exceptionTapAndPay IllegalStateException: ${e.message}")
                } catch (e: RuntimeExecutionException) {
                    client.appLogger.logWarning("exceptionTapAndPay RuntimeExecutionException: ${e.message}")
                }
            }
            else -> {
                val activity = payload as FragmentActivity
                if (task.isComplete && task.isSuccessful) {
                    client.appLogger.logInfo("wallet ID: ${task.result as String}")
                    client.walletId.value = task.result as String
                } else {
                    // Log the API status code of the failure, then fetch the wallet ID again
                    val apiException = task.exception as ApiException
                    val resultCode = apiException.statusCode
                    client.appLogger.logWarning("exceptionTapAndPay walletID: ${task.exception}, statusCode=${resultCode}")
                    // The new fetch runs in client.scope, outside this callback, with the same
                    // client and activity.
                    client.scope.launch { WalletIdFetch(client, activity).run() }
                }
            }
        }
    }

    val payload: Any?
    val client: TapAndPayClient
    /**
     * 0 selects the token scan, and any other value selects wallet-ID handling.
     */
    val kind: Int
}
