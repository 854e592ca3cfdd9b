/*
 * Builds the SDK's injected component against the Robolectric application and subscribes a
 * listener to the SDK message handler for NFC_ACTIVITY_READY. It then creates and sets up the
 * chip-reading screen for an ID document, and checks that exactly one such message arrived.
 */
package com.welnolin.idcheckio

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.manager.NfcManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chip-reading screen, once open, tells the SDK core that it is ready to read. */
@RunWith(RobolectricTestRunner::class)
class NfcManagerActivityTest {
    @Test
    fun nfcScreenReportsItIsReady() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c1e0a9b7d4c31")
        Idcheckio.initDagger(app)
        // Collects every message the listener receives. The assertion needs exactly one
        // NFC_ACTIVITY_READY, so a second send during setup would fail the test.
        val received = mutableListOf<EnumMsg>()
        Idcheckio.msgHandler.registerListenerForMsgList(object : IAbstractMsgSender {
            override fun onMsg(msg: EnumMsg, data: Any?) { received += msg }
        }, listOf(EnumMsg.NFC_ACTIVITY_READY), false)

        // setup() runs the activity's create, start and resume callbacks in place. The assertion
        // follows with no looper idling, so the message must be sent during those callbacks.
        Robolectric.buildActivity(NfcManagerActivity::class.java,
            NfcManagerActivity.createIntent(app, CaptureParams().apply { documentType = DocumentType.ID })).setup()

        assertEquals(listOf(EnumMsg.NFC_ACTIVITY_READY), received)
    }
}
