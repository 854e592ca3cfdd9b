/*
 * Runs one OCR step for a document side. start either sends an OCR request at once from the image
 * already stored for the state (debug mode), or sets retryPending, zeroes lastRequestTime and arms
 * a 5000 ms TrackingConfirmationTask so that the tracking listener registered in the constructor
 * sends the request once frames arrive. finish clears that retry state, cancels the timer task and
 * keeps the successful OCR results in ocrData. sessionState, retryPending, pendingTask and
 * lastRequestTime are shared with TrackingDispatcher mode 1, which reads and writes them from the
 * tracking callback, so start has to run before tracked frames can produce requests.
 */
package de.valvidex.core.services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.OcrResponse;
import de.valvidex.ai.websocket.OcrResult;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.data.OcrData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.processing.IDnowTrackerInterface;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.Quadrilateral;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class OcrTrackingService implements StepHandler {

    /**
     * Held by start for its whole body while it replaces sessionState, the retry flag and the
     * timer task.
     */
    public final Object lock = new Object();
    /**
     * Set while the service waits for a tracking result before sending the OCR request.
     */
    public boolean retryPending = false;
    /**
     * One timer thread runs the confirmation timeouts; each scheduled task is cancelled by finish,
     * by a later start, or by the tracking dispatcher.
     */
    @NonNull
    public final Timer timer = new Timer();
    /**
     * At most one timeout is kept: the old task is cancelled and dropped before a new one is
     * stored.
     */
    @Nullable
    public TrackingConfirmationTask pendingTask;
    @NonNull
    public final CameraDataSource cache;
    @NonNull
    public final NetworkClient network;
    @NonNull
    public final IDnowTrackerInterface tracker;
    @NonNull
    public final ImageProcessor imageProcessor;
    public SessionState sessionState;
    /**
     * Milliseconds of the last OCR request sent from a tracked frame; the dispatcher sends again
     * only when at least 1000 ms have passed, so 0 makes the next frame eligible at once (now - 0
     * >= 1000).
     */
    public long lastRequestTime;
    @Nullable
    public OcrData ocrData;

    public OcrTrackingService(@NonNull CameraDataSource cameraCache, @NonNull ImageProcessor imageProcessor,
                              @NonNull NetworkClient networkClient, @NonNull IDnowTrackerInterface iDnowTracker) {
        this.cache = cameraCache;
        this.network = networkClient;
        this.tracker = iDnowTracker;
        this.imageProcessor = imageProcessor;
        // Mode 1 routes every tracking callback to this service.
        tracker.addOnTrackingListener(new TrackingDispatcher(this, 1));
    }

    @Override
    public final void start(SessionStateData sessionStateData) {
        synchronized (lock) {
            // The state picks the log text, the border used in debug mode and, in the dispatcher,
            // which classification snapshot goes with the request.
            sessionState = sessionStateData.state;
            AtomicBoolean debugMode = InsightsLogger.insightsEnabled;
            String logText = "";
            if (sessionState != null) {
                switch (sessionState) {
                    case FRONT_OCR:
                        logText = "Front OCR started*";
                        break;
                    case BACK_OCR:
                        logText = "Back OCR started*";
                        break;
                    default:
                        break;
                }
            }
            InsightsLogger.recordEvent(logText);
            // In debug mode the tracker is bypassed and exactly one request is sent from the
            // stored image of this state.
            if (AppConfig.getInstance().isDebugMode()) {
                Frame imageData = SessionData.getInstance().getImageForState(sessionState);
                EncodedFrame image = imageProcessor.toEncodedFrame(imageData.width, imageData.height, imageData.data);
                SessionData sessionData = SessionData.getInstance();
                // front states use the front border, all other states the back border
                Quadrilateral rectBorder;
                if (sessionState == null) {
                    rectBorder = null;
                } else if (sessionState != SessionState.FRONT_OCR && sessionState != SessionState.FRONT_DOCUMENT_IMAGE_CAPTURE) {
                    rectBorder = sessionData.imageProcessor;
                } else {
                    rectBorder = sessionData.imageCompressor;
                }
                Corners corners = null;
                byte[] compressed;
                if (rectBorder != null) {
                    // The crop is the quadrilateral's bounding box, e.g. minX 40 and maxX 640 give
                    // a width of 600.
                    EncodedFrame cropped = ImageProcessor.crop(image, rectBorder.minX(), rectBorder.minY(), rectBorder.maxX() - rectBorder.minX(), rectBorder.maxY() - rectBorder.minY());
                    compressed = ImageProcessor.compress(cropped, AppConfig.getInstance().getJpegQuality());
                    // Corners come from the normalized and validated quadrilateral, taken after
                    // cropping; this request carries no classification results (null), unlike the
                    // tracked path.
                    rectBorder = rectBorder.normalize();
                    rectBorder.validate();
                    corners = rectBorder.toCorners();
                } else {
                    // With no state, and so no border, the whole image is compressed and no
                    // corners are sent.
                    compressed = ImageProcessor.compress(image, AppConfig.getInstance().getJpegQuality());
                }
                int requestId = WebSocketManager.nextId();
                WebSocketManager webSocketManager = (WebSocketManager) network;
                webSocketManager.sendRequest(RequestFactory.createOcrRequest(requestId, compressed,
                        webSocketManager.sessionToken, sessionState, corners, null, "de"), sessionState);
            } else {
                //start tracking for corners, and wait until we get success before id check and sending ocr request
                retryPending = true;
                // Zero lets the first tracked frame pass the dispatcher's 1000 ms throttle
                // immediately.
                lastRequestTime = 0;

                // reset the timeout
                if (pendingTask != null) {
                    pendingTask.cancel();
                    pendingTask = null;
                }
                pendingTask = new TrackingConfirmationTask(this);
                // The task runs after 5000 ms unless the dispatcher or finish cancels it first.
                timer.schedule(pendingTask, 5000);
            }
        }
    }

    @Override
    public final SessionResponse finish(WebSocketResponse iDnowResponse) {
        AtomicBoolean debugMode = InsightsLogger.insightsEnabled;
        String logText = "";
        if (sessionState != null) {
            switch (sessionState) {
                case FRONT_OCR:
                    logText = "Front OCR finished*";
                    break;
                case BACK_OCR:
                    logText = "Back OCR finished*";
                    break;
                default:
                    break;
            }
        }
        InsightsLogger.recordEvent(logText);
        // Clearing the flag stops the dispatcher from sending further requests for this step.
        retryPending = false;
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        lastRequestTime = 0;

        String str = "Ocr Success ? %B";
        OcrResponse.Data data = (OcrResponse.Data) iDnowResponse.getData();
        List<OcrResult> results = data.getOcrResults();
        boolean success = data.isOcrSuccess();
        // ocrData is replaced on every finish, starting with an empty list, so a failed or empty
        // response leaves no results from an earlier step.
        ocrData = new OcrData();
        ocrData.results = new ArrayList<>();
        String.format(str, success);
        // Results are stored only when the response reports success and the list is non-null and
        // non-empty.
        if (success && results != null && !results.isEmpty()) {
            ocrData = new OcrData();
            ocrData.results = results;
            for (int i = 0; i < ocrData.results.size(); i++) {
                OcrResult result = ocrData.results.get(i);
                result.getFieldType();
                result.getPlainText();
            }
        }

        // Pairs the response with the state that was active, letting the caller tell front from
        // back.
        return new SessionResponse<>(sessionState, iDnowResponse);
    }
}
