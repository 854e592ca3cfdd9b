/*
 * Checks that starting a remote-identity session launches the portrait IPS screen for a folder
 * known to the shared gateway, and that this screen starts the folder's session there. Each test
 * registers the folder and calls startIps with an empty callback. It then builds the activity that
 * Robolectric recorded as started, because recording a start does not create the activity. In the
 * second test, the gateway's customer configuration turns off the consent page and sets an
 * onboarding type, and the screen must show that onboarding's card text. Teardown destroys the IPS
 * screen and clears the SDK-wide credentials before the session closes.
 */
package com.welnolin.idcheckio

import android.view.View
import android.widget.TextView
import com.welnolin.idcheckio.ips.common.IpsActivityPortrait
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.result.ips.IpsResultCallback
import com.welnolin.server.GatewayServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A remote-identity session opens the IPS screen in the screen's orientation, which starts the folder's session on the gateway. */
@RunWith(RobolectricTestRunner::class)
class StartIpsTest {
    @Test
    fun startIpsOpensTheIpsScreenAndStartsTheSession() {
        val session = CaptureSession(null)
        try {
            session.gateway!!.folders["folder-1"] = GatewayServer.Folder("folder-1")

            Idcheckio.startIps(session.activity, "folder-1", object : IpsResultCallback {
                override fun onIpsSessionSuccess() {}
                override fun onIpsSessionFailure(errorMsg: ErrorMsg) {}
            })
            // nextStartedActivity hands back the recorded intent once. The screen is then built
            // from that same intent, so it gets every extra that startIps set.
            val started = shadowOf(session.activity).nextStartedActivity
            assertEquals(IpsActivityPortrait::class.java.name, started.component?.className)
            val ips = Robolectric.buildActivity(IpsActivityPortrait::class.java, started).setup()
            try {
                // The view is checked only after the gateway has recorded the session start.
                session.waitFor { session.gateway.startedIpsSessions.isNotEmpty() }

                assertTrue(ips.get().findViewById<View>(R.id.idcheckio_sdk_start_ips)?.isShown == true)
                assertEquals(listOf("folder-1"), session.gateway.startedIpsSessions)
            } finally {
                ips.pause().stop().destroy()
                // The session's credentials stay SDK-wide; the next test's gateway doesn't know them.
                Idcheckio.resetExternalCredentials()
            }
        } finally {
            session.finish()
        }
    }

    @Test
    fun withoutConsentPageTheSessionGoesOnWithItsOnboardingType() {
        val session = CaptureSession(null)
        try {
            session.gateway!!.folders["folder-1"] = GatewayServer.Folder("folder-1")
            // With the consent page turned off, the test expects the document card to appear
            // directly; the onboarding type decides which text that card shows.
            session.gateway.customerConfiguration.addProperty("showConsentPage", false)
            session.gateway.customerConfiguration.addProperty("onboardingType", "RO_ETSI_119_461")

            Idcheckio.startIps(session.activity, "folder-1", object : IpsResultCallback {
                override fun onIpsSessionSuccess() {}
                override fun onIpsSessionFailure(errorMsg: ErrorMsg) {}
            })
            val ips = Robolectric.buildActivity(IpsActivityPortrait::class.java, shadowOf(session.activity).nextStartedActivity).setup()
            try {
                // The identity card of the ETSI onboarding, not the default one.
                session.waitFor { ips.get().findViewById<TextView>(R.id.idcheckio_sdk_tv_card_content)?.isShown == true }
                assertEquals(ips.get().getString(R.string.axt_etsi_document_capture_description),
                    ips.get().findViewById<TextView>(R.id.idcheckio_sdk_tv_card_content).text.toString())
            } finally {
                ips.pause().stop().destroy()
                Idcheckio.resetExternalCredentials()
            }
        } finally {
            session.finish()
        }
    }
}
