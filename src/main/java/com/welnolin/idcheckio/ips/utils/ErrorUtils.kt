/*
 * Ends an IPS flow on error: a local broadcast signals that the flow should finish, then the SDK
 * message handler raises IPS_KO with the given error.
 */
package com.welnolin.idcheckio.ips.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

internal object ErrorUtils {
    fun finishIpsWithError(errorMsg: ErrorMsg, context: Context) {
        // The broadcast is sent before the error is raised, and only receivers in this app
        // registered for ACTION_FINISH get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_FINISH))
        Idcheckio.msgHandler.raiseMsg(EnumMsg.IPS_KO, errorMsg)
    }
}
