package com.welnolin.idcheckio

import android.widget.Button
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** W2: an online ID capture scans side 1, then side 2 once the user agrees, uploads both, and hands the app the folder. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CaptureSession.CameraDevice::class])
class OnlineCaptureTest {
    @Test
    fun bothSidesAreUploadedAndTheFolderComesBack() {
        val session = CaptureSession(IdcheckioView.Builder().docType(DocumentType.ID))
        try {
            session.view.startOnline()
            session.waitFor { session.answers.any { it.first == IdcheckioInteraction.UPDATE_CAMERA_LIST } }
            // The camera sees side 1; the gateway then asks for the other side, and the user turns the card over.
            session.waitFor { session.showPage(); session.activity.findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.isShown == true }
            session.activity.findViewById<Button>(R.id.idcheckio_sdk_btn_card).performClick()
            session.waitFor { session.answers.count { it.first == IdcheckioInteraction.UPDATE_CAMERA_LIST } == 2 }
            session.waitFor { session.showPage(); session.answers.any { it.first == IdcheckioInteraction.RESULT || it.first == IdcheckioInteraction.ERROR } }

            val result = session.answers.last().second as? IdcheckioResult
            assertEquals(session.answers.toString(), IdcheckioInteraction.RESULT, session.answers.last().first)
            val document = session.gateway!!.documents[session.gateway.folders[result!!.folderUid]!!.documentUids.single()]!!
            assertEquals(listOf("RECTO", "VERSO"), document.parts)
        } finally {
            session.finish()
        }
    }
}
