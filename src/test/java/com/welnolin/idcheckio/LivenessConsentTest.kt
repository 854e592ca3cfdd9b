package com.welnolin.idcheckio

import android.view.View
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.server.GatewayServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** W3: an online liveness first asks the user's biometric consent; once given, the liveness starts on the gateway against the reference document. */
@RunWith(RobolectricTestRunner::class)
class LivenessConsentTest {
    @Test
    fun livenessStartsOnceConsentIsGiven() {
        val session = CaptureSession(IdcheckioView.Builder().docType(DocumentType.LIVENESS))
        try {
            // The identity document checked earlier in the same folder.
            val reference = GatewayServer.Document("doc-ref", "ID").apply { folderUid = "folder-1" }
            session.gateway!!.folders["folder-1"] = GatewayServer.Folder("folder-1").apply { documentUids += reference.uid }
            session.gateway.documents[reference.uid] = reference

            session.view.startOnline(OnlineContext().apply { referenceDocUid = reference.uid })
            session.waitFor { session.activity.findViewById<View>(R.id.idcheckio_sdk_consent_view)?.isShown == true }
            assertTrue(session.activity.findViewById<View>(R.id.idcheckio_sdk_consent_view).isShown)
            assertEquals(setOf(reference.uid), session.gateway.documents.keys)
            session.activity.findViewById<View>(R.id.idcheckio_sdk_btn_consent_accept).performClick()
            session.waitFor { session.gateway.documents.size > 1 }

            assertEquals(session.answers.toString(), 2, session.gateway.documents.size)
            val liveness = session.gateway.documents.values.single { it.uid != reference.uid }
            assertEquals("LIVENESS", liveness.type)
            assertEquals("folder-1", liveness.folderUid)
        } finally {
            session.finish()
        }
    }
}
