package com.welnolin.idcheckio

import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** W5: after side 1 is scanned, a video scan of the document opens its session on the gateway and streams what the camera sees there. */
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
            session.waitFor { session.showPage(); session.gateway!!.streams.values.any { it.isNotEmpty() } }

            val frames = session.gateway!!.streams.values.single()
            assertTrue(session.answers.toString(), frames.isNotEmpty())
            // Each frame streamed is a JPEG picture.
            assertTrue(frames.all { it.size > 2 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() })
        } finally {
            session.finish()
        }
    }
}
