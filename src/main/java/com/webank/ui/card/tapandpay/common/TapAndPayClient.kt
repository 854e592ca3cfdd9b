/*
 * Queries the Google Pay TapAndPay wallet and keeps what it learns in shared state flows and a
 * background coroutine scope. Each query returns a Task, and its completion is handed to a
 * listener object. The listener is given this client, so results can flow back into the client's
 * state. checkDataChange asks for the active wallet id, getTokenWhichNeedSCA lists tokens as a
 * Flow, and listen subscribes to wallet data changes.
 */
package com.webank.ui.card.tapandpay.common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.webank.core.AppLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow

class TapAndPayClient @Inject constructor(@ApplicationContext val context: Context, val appLogger: AppLogger) {

    /**
     * Holds -1 until something writes a status.
     */
    val tokenStatus = MutableStateFlow(-1)

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and uncaught errors go to
     * appLogger instead of crashing.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        appLogger.reportException(throwable)
    })

    val stableHardwareId = MutableStateFlow<String?>(null)

    fun checkDataChange(activity: FragmentActivity) {
        // Only synchronous throws from getClient or getActiveWalletId land here; a failed Task
        // reaches the listener instead.
        try {
            (TapAndPay.getClient(context).getActiveWalletId() as Task<Any?>)
                .addOnCompleteListener(WalletIdAndTokenListener(this, activity))
        } catch (e: IllegalStateException) {
            appLogger.logWarning("exceptionTapAndPay IllegalStateException: ${e.message}")
        } catch (e: RuntimeExecutionException) {
            appLogger.logWarning("exceptionTapAndPay RuntimeExecutionException: ${e.message}")
        }
    }

    /**
     * Stays null until a wallet id is written; a failed fetch leaves the old value.
     */
    val walletId = MutableStateFlow<String?>(null)

    fun getTokenWhichNeedSCA(activity: FragmentActivity): Flow<String> = callbackFlow {
        var listener: OnCompleteListener<Any?>? = WalletIdAndTokenListener(this, this@TapAndPayClient)
        (TapAndPay.getClient(activity).listTokens() as Task<Any?>).addOnCompleteListener { listener?.onComplete(it) }
        // Clearing the listener on close makes a Task that completes after the collector stops do
        // nothing.
        awaitClose { listener = null }
    }

    /** Follows the wallet's data changes: each one reads the active wallet id again. */
    fun listen(activity: FragmentActivity) {
        TapAndPay.getClient(activity).registerDataChangedListener(TapAndPayDataChangedListener(this, activity))
    }
}
