/*
 * Bridges TapAndPay data-change callbacks to the client: each callback launches a coroutine on the
 * client's scope that calls checkDataChange with the stored activity.
 */
package com.webank.ui.card.tapandpay.common

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tapandpay.TapAndPay
import kotlinx.coroutines.launch

internal class TapAndPayDataChangedListener(private val client: TapAndPayClient, private val activity: FragmentActivity) : TapAndPay.DataChangedListener {
    override fun onDataChanged() {
        client.scope.launch {
            client.checkDataChange(activity)
        }
    }
}
