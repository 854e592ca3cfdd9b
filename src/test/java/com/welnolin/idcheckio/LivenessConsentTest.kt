package com.welnolin.idcheckio

import android.app.Activity
import android.content.Intent
import android.view.View
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import com.webank.ui.acquisition.utils.IdCheckHelper
import com.welnolin.idcheckio.sdk.R
import com.welnolin.server.GatewayServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's ID check screen, opened for a recovery, first asks the user's biometric consent; once given, the
 * liveness starts on the gateway against the reference document in the user's folder, streams what the camera sees
 * there, and gives the screen's caller the folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CaptureSession.CameraDevice::class])
class LivenessConsentTest {
    @Test
    fun livenessRunsOnceConsentIsGiven() {
        // The app's screen, opened as the recovery's consent opens it with the folder and document checked at onboarding;
        // its activation is refused here (no licence key is in the tree), so the test starts behind it.
        val screen = Robolectric.buildActivity(IdCheckActivity::class.java, Intent().putExtra("isRecovery", true)
            .putExtra("cisFileID", "folder-1").putExtra("documentID", "doc-ref").putExtra("idCheckToken", "token")).setup().get()
        val session = CaptureSession(null)
        session.activity = screen
        try {
            val reference = GatewayServer.Document("doc-ref", "ID").apply { folderUid = "folder-1" }
            session.gateway!!.folders["folder-1"] = GatewayServer.Folder("folder-1").apply { documentUids += reference.uid }
            session.gateway.documents[reference.uid] = reference

            // The refused activation closes the screen with its error for the caller.
            session.waitFor { shadowOf(screen).resultCode == Activity.RESULT_CANCELED }
            assertNotNull(shadowOf(screen).resultIntent.getStringExtra("error"))
            // What a successful activation hands the app's helper.
            IdCheckHelper(screen, "token", true, "folder-1", reference.uid, screen).onInitEnd(true, null)
            session.waitFor { screen.findViewById<View>(R.id.idcheckio_sdk_consent_view)?.isShown == true }
            assertTrue(screen.findViewById<View>(R.id.idcheckio_sdk_consent_view).isShown)
            assertEquals(setOf(reference.uid), session.gateway.documents.keys)
            screen.findViewById<View>(R.id.idcheckio_sdk_btn_consent_accept).performClick()
            // The user faces the camera until the liveness ends.
            session.waitFor { session.showPage(); shadowOf(screen).resultCode == Activity.RESULT_OK }

            val liveness = session.gateway.documents.values.single { it.uid != reference.uid }
            assertEquals("LIVENESS", liveness.type)
            assertEquals("folder-1", liveness.folderUid)
            // Each frame streamed is a JPEG picture.
            val frames = session.gateway.streams.values.single()
            assertTrue(frames.isNotEmpty() && frames.all { it.size > 2 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() })
            assertEquals(shadowOf(screen).resultIntent?.extras.toString(), Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals("folder-1", shadowOf(screen).resultIntent.getStringExtra("documentID"))
        } finally {
            session.finish()
        }
    }
}
