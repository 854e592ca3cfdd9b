package com.welnolin.idcheckio

import android.content.Intent
import android.view.View
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import com.webank.ui.acquisition.utils.IdCheckHelper
import com.welnolin.idcheckio.sdk.R
import com.welnolin.server.GatewayServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * W3: the app's ID check screen, opened for a recovery, first asks the user's biometric consent; once given, the
 * liveness starts on the gateway against the reference document in the user's folder.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessConsentTest {
    @Test
    fun livenessStartsOnceConsentIsGiven() {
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

            // What a successful activation hands the app's helper.
            IdCheckHelper(screen, "token", true, "folder-1", reference.uid, screen).onInitEnd(true, null)
            session.waitFor { screen.findViewById<View>(R.id.idcheckio_sdk_consent_view)?.isShown == true }
            assertTrue(screen.findViewById<View>(R.id.idcheckio_sdk_consent_view).isShown)
            assertEquals(setOf(reference.uid), session.gateway.documents.keys)
            screen.findViewById<View>(R.id.idcheckio_sdk_btn_consent_accept).performClick()
            session.waitFor { session.gateway.documents.size > 1 }

            val liveness = session.gateway.documents.values.single { it.uid != reference.uid }
            assertEquals("LIVENESS", liveness.type)
            assertEquals("folder-1", liveness.folderUid)
        } finally {
            session.finish()
        }
    }
}
