/*
 * Completion listener that writes a TapAndPay task result into one of the client's state flows,
 * chosen by kind: 0 stores the TokenStatus state in tokenStatus, and any other value stores the
 * string result in stableHardwareId. A task that is not both complete and successful leaves both
 * flows unchanged.
 */
package com.webank.ui.card.tapandpay.common

import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task

internal class TapAndPayTaskListener(private val client: TapAndPayClient, private val kind: Int) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Result is a TokenStatus
            0 -> {
                val appLogger = client.appLogger
                try {
                    // The two caught exception types are logged as warnings and leave tokenStatus
                    // at its previous value.
                    if (task.isComplete && task.isSuccessful) client.tokenStatus.value = (task.result as TokenStatus).tokenState
                } catch (e: IllegalStateException) {
                    appLogger.logWarning("exceptionTapAndPay IllegalStateException: ${e.message}")
                } catch (e: RuntimeExecutionException) {
                    appLogger.logWarning("exceptionTapAndPay RuntimeExecutionException: ${e.message}")
                }
            }

            // Result is the stable hardware id
            else -> {
                if (task.isComplete && task.isSuccessful) {
                    client.appLogger.logWarning("stableHardWare ID: ${task.result as String}")
                    client.stableHardwareId.value = (task.result as String).toString()
                }
            }
        }
    }
}
