// Stand-in for the Google Tap and Pay SDK's client (not served by a registry): one in-process
// wallet per app process that holds the cards pushed to it, with the public calls the app makes.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class TapAndPayClient internal constructor(private val context: Context) {

    fun registerDataChangedListener(listener: TapAndPay.DataChangedListener): Task<Void?> {
        synchronized(Wallet) { Wallet.listeners += listener }
        return Tasks.forResult(null)
    }

    fun getActiveWalletId(): Task<String> = Tasks.forResult(Wallet.id)

    fun getStableHardwareId(): Task<String> =
        Tasks.forResult(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")

    fun listTokens(): Task<List<TokenInfo>> = Tasks.forResult(synchronized(Wallet) { Wallet.tokens.toList() })

    fun getTokenStatus(tokenServiceProvider: Int, issuerTokenId: String): Task<TokenStatus> {
        val token = synchronized(Wallet) { Wallet.tokens.firstOrNull { it.issuerTokenId == issuerTokenId } }
            ?: return Tasks.forException(ApiException(Status(TAP_AND_PAY_TOKEN_NOT_FOUND)))
        return Tasks.forResult(TokenStatus(token.tokenState, false))
    }

    fun viewToken(request: ViewTokenRequest): Task<PendingIntent> {
        synchronized(Wallet) { Wallet.tokens.firstOrNull { it.issuerTokenId == request.issuerTokenId } }
            ?: return Tasks.forException(ApiException(Status(TAP_AND_PAY_TOKEN_NOT_FOUND)))
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context.packageName)
        return Tasks.forResult(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
    }

    /** Adds the card to the wallet as an active token; the result would reach onActivityResult. */
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        // No screen opens and no activity result is sent, unlike the public client; the card goes
        // straight in as an active token with a random id.
        add(TokenInfo(UUID.randomUUID().toString(), request.lastDigits, TapAndPay.TOKEN_STATE_ACTIVE))
    }

    /** Completes the identity verification of a token the wallet holds: it becomes active. */
    fun tokenize(activity: Activity, issuerTokenId: String, tokenServiceProvider: Int, displayName: String, network: Int, requestCode: Int) {
        // No verification screen opens, unlike the public client; listeners are told of a change
        // even when no token had that id.
        synchronized(Wallet) { Wallet.tokens.replaceAll { if (it.issuerTokenId == issuerTokenId) it.copy(tokenState = TapAndPay.TOKEN_STATE_ACTIVE) else it } }
        notifyChanged()
    }

    private fun add(token: TokenInfo) {
        synchronized(Wallet) { Wallet.tokens += token }
        notifyChanged()
    }

    private fun notifyChanged() = synchronized(Wallet) { Wallet.listeners.toList() }.forEach { it.onDataChanged() }

    private object Wallet {
        val id: String = UUID.randomUUID().toString()
        val tokens = mutableListOf<TokenInfo>()
        val listeners = mutableListOf<TapAndPay.DataChangedListener>()
    }

    private companion object {
        const val TAP_AND_PAY_TOKEN_NOT_FOUND = 15003
    }
}
