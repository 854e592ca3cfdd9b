/*
 * Finds the document's corners for the front or back segmentation state. start clears both frame
 * buffers, then either sends a stored image once (debug mode) or sets awaitingResponse. After
 * that, dataCenterNotify sends downscaled back frames at most every 500 ms and records each one in
 * pendingRequests. finish matches the reply id against pendingRequests, keeps the frames with the
 * matching timestamp, scales the corners back to frame size, and stores the frames and region in
 * SessionData. Changes to pendingRequests happen under its own monitor, and each buffer is changed
 * under its own lock.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SegmentationResponse;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.FrameCallback;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.data.ImageSize;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.Quadrilateral;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SegmentationStep implements StepHandler, FrameCallback {
    public NetworkClient network;
    public SessionData config;
    public ImageProcessor imageProcessor;
    public CameraDataSource frameBuffer;
    /**
     * Holds an ImageSize entry for each request sent, in send order. It is emptied once a reply
     * with corners matches.
     */
    public ArrayList pendingRequests;

    /**
     * Time of the last segmentation send, used for the 500 ms throttle.
     */
    public long lastSentTime;
    public ImageSize lastResult;
    public SessionState state;
    /**
     * While true, each dataCenterNotify call may send a new frame. finish clears it under lock
     * once corners arrive.
     */
    public boolean awaitingResponse;
    public Object lock;

    public SegmentationStep(NetworkClient network, ImageProcessor processor, CameraDataSource buffer, SessionData config) {
        this.lastSentTime = 0L;
        this.awaitingResponse = false;
        this.lock = new Object();
        this.pendingRequests = new ArrayList();
        this.network = network;
        this.imageProcessor = processor;
        this.frameBuffer = buffer;
        this.config = config;
    }

    @Override
    public final void start(final SessionStateData data) {
        synchronized (lock) {
            state = data.state;
            AtomicBoolean insightsEnabled = InsightsLogger.insightsEnabled;
            String event;
            // A null state or any other state logs an empty event name.
            if (state == null) {
                event = "";
            } else {
                switch (state) {
                    case FRONT_SEGMENTATION:
                        event = "Front Segmentation started*";
                        break;
                    case BACK_SEGMENTATION:
                        event = "Back Segmentation started*";
                        break;
                    default:
                        event = "";
                        break;
                }
            }
            InsightsLogger.recordEvent(event);

            // A repeated start while frames are still being sent returns after logging. Both
            // buffers and the pending entries are kept.
            if (awaitingResponse) {
                return;
            }
            synchronized (frameBuffer.backLock) {
                frameBuffer.backBuffer.frames.clear();
            }
            synchronized (frameBuffer.frontLock) {
                frameBuffer.frontBuffer.frames.clear();
            }
            // In debug mode awaitingResponse stays false, so only this one stored image is sent
            // and dataCenterNotify sends nothing.
            if (AppConfig.getInstance().isDebugMode()) {

                SessionState currentState = state;
                byte[] encImage = SessionData.getInstance().getImageBytes(state, 30);
                int tmpId = WebSocketManager.nextId();
                WebSocketManager webSocket = (WebSocketManager) network;
                String sessionToken = webSocket.sessionToken;
                webSocket.sendRequest(RequestFactory.createSegmentationRequest(tmpId, encImage, sessionToken, currentState, false, false), currentState);
            } else {
                // frames are sent from dataCenterNotify until corners arrive
                awaitingResponse = true;
            }
        }
    }

    @Override
    public final SessionResponse finish(final WebSocketResponse response) {
        SessionState currentState = state;
        AtomicBoolean insightsEnabled = InsightsLogger.insightsEnabled;
        String event;
        if (currentState == null) {
            event = "";
        } else {
            switch (currentState) {
                case FRONT_SEGMENTATION:
                    event = "Front Segmentation finished*";
                    break;
                case BACK_SEGMENTATION:
                    event = "Back Segmentation finished*";
                    break;
                default:
                    event = "";
                    break;
            }
        }
        InsightsLogger.recordEvent(event);
        SegmentationResponse segmentationResponse = (SegmentationResponse) response;
        Corners corners = segmentationResponse.getData().getCorners();

        // In debug mode the raw corners are stored unscaled: the front state stores them in
        // imageCompressor, and any other state in imageProcessor.
        if (corners != null && AppConfig.getInstance().isDebugMode()) {
            if (state != null && state == SessionState.FRONT_SEGMENTATION) {
                config.imageCompressor = Quadrilateral.fromCorners(corners);
            } else {
                config.imageProcessor = Quadrilateral.fromCorners(corners);
            }
        }


        synchronized (pendingRequests) {
        int reverse = 0;
        // Entries whose id differs from the reply are skipped. If none matches, nothing changes.
        while (reverse < pendingRequests.size()) {

            ImageSize imageSize = (ImageSize) pendingRequests.get(reverse);
            if (imageSize.requestId != segmentationResponse.getId()) {
                ++reverse;
                continue;
            }
            // A match with corners stops the sending and validates the region. It then trims each
            // buffer to the frame with that timestamp, when that frame is present.
            if (corners != null) {
                synchronized (lock) {
                    awaitingResponse = false;
                }
                imageSize.region = Quadrilateral.fromCorners(corners);
                imageSize.region.validate();
                long tmpTimestamp = imageSize.timestamp;
                synchronized (frameBuffer.frontLock) {
                    Frame list = frameBuffer.frontBuffer.findFrame(tmpTimestamp);
                    if (list != null) {
                        frameBuffer.frontBuffer.frames.clear();
                        frameBuffer.frontBuffer.frames.add(list);
                    }
                }
                synchronized (frameBuffer.backLock) {
                    Frame list = frameBuffer.backBuffer.findFrame(tmpTimestamp);
                    if (list != null) {
                        frameBuffer.backBuffer.frames.clear();
                        frameBuffer.backBuffer.frames.add(list);
                    }
                }
                lastResult = imageSize;
                Frame frontFrame = frameBuffer.getFrontFrameAt(tmpTimestamp);
                Frame frame = frameBuffer.getBackFrameAt(tmpTimestamp);
                // When no front frame exists at that timestamp, nothing is stored in SessionData,
                // though the pending list is still cleared.
                if (frontFrame != null) {
                    // corners refer to the downscaled image that was sent
                    float scale = (float) frontFrame.width / lastResult.targetWidth;
                    if (state != null && state == SessionState.FRONT_SEGMENTATION) {
                        config.backImageDataAlt = frontFrame;
                        config.selfieImageData = frame;
                        config.imageCompressor = lastResult.region.scale(scale);
                    } else if (state != null && state == SessionState.BACK_SEGMENTATION) {
                        config.fallbackFrontImage = frontFrame;
                        config.fallbackBackImage = frame;
                        config.imageProcessor = lastResult.region.scale(scale);
                    }
                }

                // Later replies to earlier sends then find no entry and change nothing.
                pendingRequests.clear();
                break;
            }
            // A matching reply without corners drops only that frame and its entry.
            // awaitingResponse stays true, so a newer frame is sent on a later notify.
            frameBuffer.discardFrame(imageSize.timestamp);
            synchronized (frameBuffer.backLock) {
                frameBuffer.backBuffer.removeFrame(imageSize.timestamp);
            }
            pendingRequests.remove(reverse);
            break;
        }
        }
        return new SessionResponse<>(state, response);
    }

    @Override
    public final void dataCenterNotify() {
        if (awaitingResponse) {
            // Sends at most once per 500 ms and only while connected. A frame is sent only when
            // both buffers yield one.
            if (System.currentTimeMillis() - lastSentTime > 500 && ((WebSocketManager) network).connected) {
                WebSocketManager webSocket = (WebSocketManager) network;
                Frame frontImage = frameBuffer.getFrontFrame(true);
                Frame backImage = frameBuffer.getLatestFrame(true);
                int targetHeight = 352;
                int targetWidth = 352;
                if ((frontImage != null) && (backImage != null)) {
                    int width = backImage.width;
                    int height = backImage.height;
                    // The shorter side is scaled to 352 and the other side keeps the aspect ratio.
                    // For 1920x1080 the ratio is 352 / 1080, the width truncates to 625, and the
                    // target is 625x352.
                    if (width < height) {
                        float ratio = ((float) targetWidth) / width;
                        targetHeight = (int) ((float) height * ratio);
                    } else {
                        float ratio = ((float) targetHeight) / height;
                        targetWidth = (int) ((float) width * ratio);
                    }
                    byte[] array = backImage.data;
                    EncodedFrame encodedFrame = imageProcessor.toEncodedFrame(
                            width,
                            height,
                            array);
                    encodedFrame = imageProcessor.resize(encodedFrame, targetWidth, targetHeight);
                    byte[] encImage = ImageProcessor.compress(encodedFrame, AppConfig.getInstance().getJpegQuality());
                    // The entry records the frame timestamp and the sent size, so finish can find
                    // the frame and scale the corners back.
                    ImageSize imageSize = new ImageSize();
                    imageSize.timestamp = backImage.timestamp;
                    imageSize.targetWidth = targetWidth;
                    imageSize.targetHeight = targetHeight;
                    imageSize.requestId = WebSocketManager.nextId();
                    // The entry is added before sending, so a quick reply already finds it.
                    synchronized (pendingRequests) {
                        pendingRequests.add(imageSize);
                    }
                    SessionState currentState = state;
                    int tmpId = imageSize.requestId;
                    String sessionToken = webSocket.sessionToken;
                    webSocket.sendRequest(RequestFactory.createSegmentationRequest(tmpId, encImage, sessionToken, currentState, false, false), currentState);
                    lastSentTime = System.currentTimeMillis();
                }
            }
        }
    }
}
