package com.webank.ui.card.tapandpay.common

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.internal.tapandpay.zzg
import com.google.android.gms.tapandpay.TapAndPay

internal class WalletIdFetch(private val client: TapAndPayClient, private val activity: FragmentActivity) {
    /**
     * Builds and submits a fresh request on every call. Nothing is cached between calls.
     */
    fun run() {
        TapAndPay.a(activity)
            .b(
                0,
                TaskApiCall.builder<zzg, String?>().also { builder: TaskApiCall.Builder<zzg, String?> ->
                    builder.a = zzg(activity)
                    builder.d = 2112
                }.build(),
            )
    }
}
