/*
 * Runs an online capture in upload mode for a vehicle registration. The test presses the upload
 * page's button and answers the system chooser it opens with a small JPEG file. It then waits for
 * the interaction callback and expects a single RESULT whose folder exists on the shared gateway
 * and holds one document with exactly one image.
 */
package com.welnolin.idcheckio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Button
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureMode
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In upload mode the user picks a picture instead of using the camera; it is uploaded and its folder comes back. */
@RunWith(RobolectricTestRunner::class)
class UploadPictureTest {
    @Test
    fun pickedPictureIsUploadedToTheFolder() {
        val session = CaptureSession(IdcheckioView.Builder().docType(DocumentType.VEHICLE_REGISTRATION).captureMode(CaptureMode.UPLOAD))
        try {
            session.view.startOnline()
            // The upload page is shown; the user chooses to upload a file.
            session.waitFor { session.activity.findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.isShown == true }
            // The answers so far go into the failure message, so a capture that ended in an error
            // instead of showing the page can be told apart.
            assertNotNull(session.answers.toString(), session.activity.findViewById<Button>(R.id.idcheckio_sdk_btn_card))
            session.activity.findViewById<Button>(R.id.idcheckio_sdk_btn_card).performClick()
            // Idling runs the work posted by the click, so the chooser's start has been recorded
            // before it is read.
            session.idle()
            val chooser = shadowOf(session.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
            val picture = File(session.app.cacheDir, "passport.jpg")
            picture.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // Delivers the picture file back to the activity as the chooser's result, as if the
            // user had picked it. Robolectric matches the result to the request by the recorded
            // intent.
            shadowOf(session.activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            session.waitFor { session.answers.any { it.first == IdcheckioInteraction.RESULT || it.first == IdcheckioInteraction.ERROR } }

            assertEquals(session.answers.toString(), listOf(IdcheckioInteraction.RESULT), session.answers.map { it.first })
            val result = session.answers.single().second as IdcheckioResult
            val folder = session.gateway!!.folders[result.folderUid]
            assertNotNull(folder)
            assertEquals(1, session.gateway.documents[folder!!.documentUids.single()]!!.images.size)
        } finally {
            session.finish()
        }
    }
}
