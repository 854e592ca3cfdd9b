/*
 * Reads the active wallet id once and stores it in the client's walletId flow only when the Task
 * succeeds.
 */
package com.webank.ui.card.tapandpay.common

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tapandpay.TapAndPay

internal class WalletIdFetch(private val client: TapAndPayClient, private val activity: FragmentActivity) {
    fun run() {
        TapAndPay.getClient(activity).getActiveWalletId().addOnSuccessListener { client.walletId.value = it }
    }
}
