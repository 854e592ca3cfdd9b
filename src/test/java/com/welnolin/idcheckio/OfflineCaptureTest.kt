/*
 * Drives offline captures through the shared CaptureSession helper and checks what the interaction
 * callback reports. The first test scans one ID side and expects a camera list update followed by
 * a result whose single image decodes to 1280 pixels wide. The second asks for liveness in prompt
 * mode while offline, and expects one error whose message gives each rejected setting on its own
 * line.
 */
package com.welnolin.idcheckio

import android.graphics.BitmapFactory
import com.welnolin.idcheckio.sdk.bean.CaptureMode
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An offline capture hosted in the app's screen ends with the side that the camera saw, as the app's result. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CaptureSession.CameraDevice::class])
class OfflineCaptureTest {
    @Test
    fun scannedSideComesBackAsResult() {
        // Scanning both sides is disabled, so one page completes the capture and the result holds
        // a single image.
        val session = CaptureSession(IdcheckioView.Builder().docType(DocumentType.ID).scanBothSides(Forceable.DISABLED), online = false)
        session.view.start()
        session.waitFor { session.answers.any { it.first == IdcheckioInteraction.UPDATE_CAMERA_LIST } }
        // showPage is called on every poll. The wait stops on either RESULT or ERROR, so a failed
        // capture is reported by the assertion below with the answers in its message.
        session.waitFor { session.showPage(); session.answers.any { it.first == IdcheckioInteraction.RESULT || it.first == IdcheckioInteraction.ERROR } }

        assertEquals(session.answers.toString(), listOf(IdcheckioInteraction.UPDATE_CAMERA_LIST, IdcheckioInteraction.RESULT), session.answers.map { it.first })
        val page = File((session.answers.last().second as IdcheckioResult).images.single().source)
        assertTrue(page.path, BitmapFactory.decodeFile(page.path)?.width == 1280)
    }

    @Test
    fun refusedCaptureTellsEachReasonOnItsOwnLine() {
        val session = CaptureSession(IdcheckioView.Builder().docType(DocumentType.LIVENESS).captureMode(CaptureMode.PROMPT), online = false)
        session.view.start()
        session.waitFor { session.answers.any { it.first == IdcheckioInteraction.ERROR } }

        val message = (session.answers.single { it.first == IdcheckioInteraction.ERROR }.second as ErrorMsg).message
        // containsAll treats the lines as a set, so the order of the reasons and any extra lines
        // do not matter.
        assertTrue(message, message!!.lines().containsAll(listOf(
            "You can't use Liveness document type in offline mode",
            "Value of captureMode parameter is not compatible with the value of the parameter integrityCheck")))
    }
}
