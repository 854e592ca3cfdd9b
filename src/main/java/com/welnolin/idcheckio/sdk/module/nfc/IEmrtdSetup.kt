/*
 * A factory contract for an NFC connector tied to an activity and callback, and for a
 * StartEmrtdRequest.
 */
package com.welnolin.idcheckio.sdk.module.nfc

import android.app.Activity

import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.sdk.service.nfc.INfcCallback
import com.welnolin.idcheckio.sdk.service.nfc.INfcConnector

interface IEmrtdSetup {
    fun createNfcConnector(activity: Activity, callback: INfcCallback): INfcConnector
    fun createStartEmrtdRequest(): StartEmrtdRequest
}
