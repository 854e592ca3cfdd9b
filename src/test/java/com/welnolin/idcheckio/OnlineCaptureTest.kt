package com.welnolin.idcheckio

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import com.webank.ui.acquisition.utils.IdCheckHelper
import com.welnolin.idcheckio.sdk.R
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's ID check screen starts an online capture that scans side 1, then side 2 once the user turns the card over,
 * uploads both pages as the camera saw them, and gives the screen's caller the folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CaptureSession.CameraDevice::class])
class OnlineCaptureTest {
    @Test
    fun bothSidesAreUploadedAndTheFolderComesBack() {
        // The app's screen, opened as onboarding opens it; its activation is refused here (no licence key is in the
        // tree), so the test starts behind it.
        val screen = Robolectric.buildActivity(IdCheckActivity::class.java, Intent().putExtra("isRecovery", false)
            .putExtra("cisFileID", "").putExtra("documentID", "").putExtra("idCheckToken", "token")).setup().get()
        val session = CaptureSession(null)
        session.activity = screen
        try {
            // The refused activation closes the screen with its error for the caller.
            session.waitFor { shadowOf(screen).resultCode == Activity.RESULT_CANCELED }
            assertNotNull(shadowOf(screen).resultIntent.getStringExtra("error"))
            // What a successful activation hands the app's helper.
            IdCheckHelper(screen, "token", false, "", "", screen).onInitEnd(true, null)
            // The camera sees side 1; the gateway then asks for the other side, and the user turns the card over.
            session.waitFor { session.showPage(); screen.findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.isShown == true }
            screen.findViewById<Button>(R.id.idcheckio_sdk_btn_card).performClick()
            session.waitFor { session.showPage(); shadowOf(screen).resultCode == Activity.RESULT_OK }

            assertEquals(shadowOf(screen).resultIntent?.extras.toString(), Activity.RESULT_OK, shadowOf(screen).resultCode)
            val folder = session.gateway!!.folders[shadowOf(screen).resultIntent.getStringExtra("documentID")]!!
            val document = session.gateway.documents[folder.documentUids.single()]!!
            assertEquals(listOf("RECTO", "VERSO"), document.parts)
            // Each side uploaded is the page that the camera saw: black above, white below.
            document.images.map { ImageIO.read(it.inputStream()) }.forEach { page ->
                assertEquals(listOf(0, 255), listOf(page.height / 4, page.height * 3 / 4).map { page.getRGB(page.width / 2, it) and 0xFF })
            }
        } finally {
            session.finish()
        }
    }
}
