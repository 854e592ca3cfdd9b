/*
 * Reads NFC availability and enabled state from an Android context and packs them into
 * EmrtdOptions for a request.
 */
@file:JvmName("EmrtdOptionsKt")

package com.welnolin.idcheckio.gateway.model.request.document

import android.content.Context
import com.welnolin.idcheckio.sdk.utils.extension.isNfcAvailable
import com.welnolin.idcheckio.sdk.utils.extension.isNfcEnabled

internal fun buildEmrtdOptions(context: Context) = run {
    val nfcAvailable = context.isNfcAvailable()
    val nfcEnabled = context.isNfcEnabled()
    // The enabled check feeds nfcActivated.
    EmrtdOptions(
        nfcActivated = nfcEnabled,
        nfcAvailable = nfcAvailable
    )
}
