/*
 * Exercises the SDK's offline analysis of a picked image. Each test sets the SDK state that a
 * successful activation leaves, hands analyze a file URI and an interaction callback, then polls
 * until the callback answers. A readable JPEG must come back as one RESULT whose single image
 * source is an existing file. A URI to a file that was never written must come back as one ERROR.
 * Both tests repeat the same setup and polling loop, so a change to how the SDK is prepared needs
 * both updated.
 */
package com.welnolin.idcheckio

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.service.activation.ActivationService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An image given to analyze is scanned offline and comes back in the result. */
@RunWith(RobolectricTestRunner::class)
class OfflineAnalyzeTest {
    @Test
    fun givenImageIsAnalyzedOffline() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The SDK as a successful activation leaves it: its component built, its status SUCCESS.
        // A device has an ANDROID_ID, which the SDK sends as its device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c1e0a9b7d4c31")
        Idcheckio.initDagger(app)
        Idcheckio.activationService = ActivationService()
        Idcheckio.initStatus = InitStatus.SUCCESS
        // A blank 64 by 40 bitmap compressed at quality 90 gives a small JPEG that can be decoded;
        // only its readability matters here, not its content.
        val side1 = File(app.cacheDir, "side1.jpg")
        side1.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val answers = mutableListOf<Pair<IdcheckioInteraction, Any?>>()

        Idcheckio.analyze(app, object : IdcheckioInteractionInterface {
            override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) {
                answers += interaction to data
            }
        }, CaptureParams().apply { documentType = DocumentType.ID }, Uri.fromFile(side1))
        // Polls at most 50 times, 100 ms apart, which is about five seconds. Idling the main
        // looper on each round lets an answer posted there reach the callback.
        for (i in 0 until 50) {
            if (answers.isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // single() also fails if no answer or more than one answer came, so the SDK must answer
        // exactly once within the polling time.
        assertEquals(IdcheckioInteraction.RESULT, answers.single().first)
        val result = answers.single().second as IdcheckioResult
        assertTrue(File(result.images.single().source).exists())
    }

    @Test
    fun imageThatCannotBeReadComesBackAsAnError() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c1e0a9b7d4c31")
        Idcheckio.initDagger(app)
        Idcheckio.activationService = ActivationService()
        Idcheckio.initStatus = InitStatus.SUCCESS
        // The picture was removed after it was picked.
        val side1 = File(app.cacheDir, "removed.jpg")
        val answers = mutableListOf<Pair<IdcheckioInteraction, Any?>>()

        Idcheckio.analyze(app, object : IdcheckioInteractionInterface {
            override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) {
                answers += interaction to data
            }
        }, CaptureParams().apply { documentType = DocumentType.ID }, Uri.fromFile(side1))
        for (i in 0 until 50) {
            if (answers.isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(IdcheckioInteraction.ERROR, answers.single().first)
    }
}
