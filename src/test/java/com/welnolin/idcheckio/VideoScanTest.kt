package com.welnolin.idcheckio

import android.widget.Button
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After each side is scanned, a video scan of the document opens its session on the gateway and streams what the
 * camera sees there; once the user has turned the card over, both sides come back in the folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CaptureSession.CameraDevice::class])
class VideoScanTest {
    @Test
    fun videoOfTheDocumentIsStreamedToTheGateway() {
        val session = CaptureSession(IdcheckioView.Builder().docType(DocumentType.ID).scanBothSides(Forceable.DISABLED)
            .integrityCheck(IntegrityCheck(docLiveness = true)))
        try {
            session.view.startOnline()
            session.waitFor { session.answers.any { it.first == IdcheckioInteraction.UPDATE_CAMERA_LIST } }
            // The camera sees side 1; the video scan step then restarts the camera and streams what it sees.
            session.waitFor { session.showPage(); session.answers.count { it.first == IdcheckioInteraction.UPDATE_CAMERA_LIST } == 2 }
            // Once the video scan has ended, the gateway asks for the other side, and the user turns the card over.
            session.waitFor { session.showPage(); session.activity.findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.isShown == true }
            session.activity.findViewById<Button>(R.id.idcheckio_sdk_btn_card).performClick()
            session.waitFor { session.showPage(); session.answers.any { it.first == IdcheckioInteraction.RESULT || it.first == IdcheckioInteraction.ERROR } }

            assertEquals(session.answers.toString(), IdcheckioInteraction.RESULT, session.answers.last().first)
            val folder = session.gateway!!.folders[(session.answers.last().second as IdcheckioResult).folderUid]!!
            assertEquals(listOf("RECTO", "VERSO"), session.gateway.documents[folder.documentUids.single()]!!.parts)
            val frames = session.gateway.streams.values.flatten()
            assertTrue(session.answers.toString(), frames.isNotEmpty())
            // Each frame streamed is a JPEG picture.
            assertTrue(frames.all { it.size > 2 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() })
        } finally {
            session.finish()
        }
    }
}
