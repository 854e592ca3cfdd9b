// Stand-in for the Google Tap and Pay SDK (not served by a registry): the public calls the app
// makes, over an in-process wallet (see TapAndPayClient). It is a device service, not rebuilt.
package com.google.android.gms.tapandpay

import android.content.Context

object TapAndPay {
    const val TOKEN_STATE_UNTOKENIZED = 1
    const val TOKEN_STATE_PENDING = 2
    const val TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = 3
    const val TOKEN_STATE_SUSPENDED = 4
    const val TOKEN_STATE_ACTIVE = 5
    const val TOKEN_STATE_FELICA_PENDING_PROVISIONING = 6

    fun getClient(context: Context): TapAndPayClient = TapAndPayClient(context)

    fun interface DataChangedListener {
        fun onDataChanged()
    }
}
