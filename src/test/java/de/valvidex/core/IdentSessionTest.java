/*
 * Drives a full ident through the camera path without a camera: frames are pushed straight into
 * the orchestrator's data store while a local server is given the listed steps. The first test
 * sends frames until a DOCUMENT_IMAGE_CAPTURE request appears, then until OCR appears, and
 * confirms the OCR result screen. It then waits for the selfie instruction with the choreographer
 * paused, sends one more frame, and waits for the server to mark the ident finished. The second
 * test opens manual classification with no document options and expects an empty country list.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;

import de.valvidex.core.data.Frame;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.FaceInstructionFragment;
import de.valvidex.core.ui.main.IdSelectionFragment;
import de.valvidex.core.ui.main.OcrResultFragment;
import de.valvidex.server.IdentServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * An ident session over the websocket: the camera's frames are segmented, the document classified, its image
 * captured and tracked, its OCR result confirmed by the user, a selfie verified, and the ident finished.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentSessionTest {

    /**
     * Returns the first received request whose command matches, or null; callers poll it while
     * frames go in.
     */
    private static JsonNode request(IdentServer server, String command) {
        for (JsonNode request : server.received) {
            if (request.path("command").asText().equals(command)) {
                return request;
            }
        }
        return null;
    }

    /**
     * Each call puts one grey frame into both the front and back buffers before notifying the data
     * store, then idles and sleeps 100 ms so background processing can react. The buffer is 640 *
     * 480 * 3 / 2 = 460800 bytes, a full luma plane plus half as much chroma.
     */
    private static void sendFrame(int id) throws InterruptedException {
        // the camera's preview frames (NV21, 640x480, mid grey)
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 0x80);
        Frame frame = new Frame(nv21, 480, 640, 90);
        // The caller picks the id; this test uses 0 to 159 for the document and 1000 for the
        // selfie, so ids never repeat.
        frame.id = id;
        IDnowOrchestrator.getInstance().dataStore.frontBuffer.frames.add(frame);
        IDnowOrchestrator.getInstance().dataStore.backBuffer.frames.add(frame);
        IDnowOrchestrator.getInstance().dataStore.notifyFramesAvailable();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }

    /** Starts the ident as the app does and opens the identity screen that it asks for. */
    private static IDnowActivity startIdent(String transactionToken) throws InterruptedException {
        FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
        IDnowSDK.getInstance().startIdent(transactionToken, result -> { });
        Intent next = null;
        // Up to 100 rounds of idling and 50 ms sleeps, about 5 seconds, for the SDK to start its
        // next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        // Granting the permission before the screen is built keeps setup from stopping at a camera
        // permission request.
        shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return Robolectric.buildActivity(IDnowActivity.class, next).setup().get();
    }

    @Test
    public void cameraFramesGoThroughCaptureOcrAndSelfieToTheFinish() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_SEGMENTATION", "FRONT_CLASSIFICATION",
                "FRONT_DOCUMENT_IMAGE_CAPTURE", "FRONT_TRACKING_CONFIRMATION", "FRONT_OCR", "OCR_CONFIRMATION",
                "FACE_FRONTAL_IMAGE_VERIFICATION");
        server.start();
        try {
            IDnowActivity ident = startIdent("TST-FRAME");
            // At most 80 frames, with about 8 seconds of sleeps in total, go in before the capture
            // is judged missing.
            for (int i = 0; i < 80 && request(server, "DOCUMENT_IMAGE_CAPTURE") == null; i++) {
                sendFrame(i);
            }
            assertNotNull("no CLASSIFICATION", request(server, "CLASSIFICATION"));
            JsonNode capture = request(server, "DOCUMENT_IMAGE_CAPTURE");
            assertNotNull("no DOCUMENT_IMAGE_CAPTURE", capture);
            assertEquals("FRONT_DOCUMENT_IMAGE_CAPTURE", capture.path("state").asText());
            // binaryValue decodes the image's text node as Base64, so a non-empty result shows
            // that image bytes were sent.
            assertTrue(capture.path("data").path("image").binaryValue().length > 0);
            // the tracked document's image goes to OCR with its classification
            for (int i = 80; i < 160 && request(server, "OCR") == null; i++) {
                sendFrame(i);
            }
            JsonNode ocr = request(server, "OCR");
            assertNotNull("no OCR", ocr);
            assertEquals("DE_IDCARD_2010", ocr.path("data").path("classifications").path(0).path("classification").asText());
            // the OCR result is shown and confirmed
            OcrResultFragment result = null;
            for (int i = 0; i < 100 && result == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                result = (OcrResultFragment) ident.getSupportFragmentManager().findFragmentByTag(OcrResultFragment.class.getSimpleName());
                Thread.sleep(50);
            }
            assertNotNull("no OCR result screen", result);
            result.adapter.proceedButton.performClick();
            // the selfie: its instruction screen's scanning bar runs without end, so frames come on the clock's ticks
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            for (int i = 0; i < 100 && FaceInstructionFragment.find(ident) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
            }
            assertNotNull("no selfie screen", FaceInstructionFragment.find(ident));
            assertTrue(request(server, "OCR_CONFIRMATION").path("data").path("confirmed").asBoolean());
            // A single frame is sent for the selfie, and the loop below then waits up to 100
            // rounds for the server's finished flag.
            sendFrame(1000);
            for (int i = 0; i < 100 && !server.idents.get("TST-FRAME").finished; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
            }
            JsonNode selfie = request(server, "FRONTAL_IMAGE_VERIFICATION");
            assertNotNull("no selfie sent", selfie);
            assertEquals("FACE_FRONTAL_IMAGE_VERIFICATION", selfie.path("state").asText());
            assertTrue("not finished", server.idents.get("TST-FRAME").finished);
        } finally {
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }

    @Test
    public void manualClassificationWithoutDocumentOptionsShowsAnEmptyCountryList() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_MANUAL_CLASSIFICATION");
        server.start();
        try {
            IDnowActivity ident = startIdent("TST-MANUL");
            IdSelectionFragment selection = null;
            for (int i = 0; i < 100 && (selection == null || !selection.isResumed()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // The selection screen is found under the tag "u1", and the wait also needs it
                // resumed before its list is read.
                selection = (IdSelectionFragment) ident.getSupportFragmentManager().findFragmentByTag("u1");
                Thread.sleep(50);
            }
            assertNotNull("no document selection screen", selection);
            // The count is read through the pager adapter's country fragment; zero is expected
            // when the server gives no document options.
            assertEquals(0, selection.pagerAdapter.countryFragment.countryList.getAdapter().getItemCount());
        } finally {
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }
}
