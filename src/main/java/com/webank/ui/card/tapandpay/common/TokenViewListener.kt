/*
 * Two completion listeners for TapAndPay tasks. TokenViewListener sends the PendingIntent from a
 * successful task and logs it as opening Google Wallet for the token; otherwise it logs the status
 * code and calls onErrorPushProvisioning. TokenStatusListener appends the token and its state to a
 * shared list flow.
 */
package com.webank.ui.card.tapandpay.common

import android.app.PendingIntent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableStateFlow

internal class TokenViewListener(
    val client: TapAndPayClient,
    val tokenRef: String,
    val onErrorPushProvisioning: () -> Unit,
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val appLogger = client.appLogger
        // Every outcome that is not both complete and successful takes the else branch, which
        // reads the exception as an ApiException to log its status code.
        if (task.isComplete && task.isSuccessful) {
            (task.result as PendingIntent).send()
            appLogger.logInfo("launch the google wallet for $tokenRef in order to consult the already tokenized card")
        } else {
            appLogger.logInfo("exceptionTapAndPay view Token: ${task.exception}, statusCode=${(task.exception as ApiException).statusCode}")
            onErrorPushProvisioning()
        }
    }
}

internal class TokenStatusListener(
    val tapAndPayOrderedTokensList: MutableStateFlow<List<Pair<String, Int>>>,
    val token: String,
    val client: TapAndPayClient,
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val appLogger = client.appLogger
        try {
            if (task.isComplete && task.isSuccessful) {
                // A copy is built and assigned, rather than mutating the list in place, so the
                // StateFlow gets a new value and emits. Entries follow completion order: if tokens
                // A and B are requested and B finishes first, the list becomes [(B, state), (A,
                // state)]. A token reported twice is appended twice.
                tapAndPayOrderedTokensList.value = tapAndPayOrderedTokensList.value.toMutableList().apply {
                    add(Pair(token, (task.result as TokenStatus).tokenState))
                }
            }
        } catch (e: IllegalStateException) {
            appLogger.logWarning("exceptionTapAndPay IllegalStateException: ${e.message}")
        } catch (e: RuntimeExecutionException) {
            appLogger.logWarning("exceptionTapAndPay RuntimeExecutionException: ${e.message}")
        }
    }
}
