/*
 * Runs the security-feature check. After start, camera frames arrive as FrameTask runnables, and a
 * usable one is encoded and sent as a security-feature request over the WebSocket. A countdown
 * armed in start fires SecurityTimerCallback, which sends a fallback image unless a frame was
 * already processed. start, abort, resetState and FrameTask.run synchronize on lock and share
 * active, state, fastMode and the timer. The stopped flag lets tasks still queued return early
 * after abort.
 */
package de.valvidex.core.services;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SecurityFeatureResponse;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.processing.IDnowTrackerInterface;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.CountdownCallbacks;
import de.valvidex.core.util.CountdownTimerWrapper;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.Quadrilateral;
import de.valvidex.core.util.TimeValue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SecurityFeatureStep implements StepHandler {

    @NonNull
    public final NetworkClient network;
    @NonNull
    public final ImageProcessor imageProcessor;
    @NonNull
    public final IDnowTrackerInterface tracker;

    /**
     * Set once a frame has been sent. SecurityTimerCallback reads it to skip the fallback.
     */
    public boolean frameProcessed;
    public SessionState state;
    /**
     * True from start until abort or resetState. A second start while this is true aborts first.
     */
    public boolean active;
    /**
     * Set by abort and cleared at the end of start. FrameTask checks it before sending anything.
     */
    public final AtomicBoolean stopped;
    public CountdownTimerWrapper timer;
    public final CountdownCallbacks timerFactory;
    public final Object lock;
    public final SessionData config;
    /**
     * When true, frames are sent whole with the original region corners instead of cropped with
     * normalized corners.
     */
    public boolean fastMode;
    public boolean completed;

    public static final int timeoutMillis;

    public long firstFrameTime;
    public long lastFrameTime;
    /**
     * Counts frames sent since the last start. firstFrameTime is stamped only while the count is
     * still 0.
     */
    public final AtomicInteger frameCount;

    static {
        // The value read here is treated as seconds, with 0 meaning 15. So 0 gives 15000 ms and 20
        // gives 20000 ms. A static initializer runs once, so later changes to SessionData do not
        // change the timeout.
        int seconds = SessionData.getInstance().errorCode;
        if (seconds == 0) {
            seconds = 15;
        }
        timeoutMillis = seconds * 1000;
    }

    public SecurityFeatureStep(@NonNull NetworkClient transport,
                               @NonNull IDnowTrackerInterface tracker,
                               @NonNull ImageProcessor processor,
                               @NonNull CountdownCallbacks timerFactory) {
        frameCount = new AtomicInteger(0);
        stopped = new AtomicBoolean(false);
        lock = new Object();
        active = false;
        network = transport;
        imageProcessor = processor;
        this.tracker = tracker;
        tracker.addOnTrackingListener(new TrackingDispatcher(this, 0));
        TimeValue t = new TimeValue();
        t.millis = 0;
        long now = System.currentTimeMillis();
        final long elapsedMillis = now - t.millis;
        t.millis = now;
        final int all = (int) (elapsedMillis / 1000L);
        final int mins = (all / 60);
        config = SessionData.getInstance();
        this.timerFactory = timerFactory;
    }

    @Override
    public final void start(final SessionStateData data) {
        synchronized (lock) {
            InsightsLogger.recordEvent("Security Feature started*");
            InsightsLogger.startEvent("TS_Security feature step");

            // A restart while active goes through abort, which sets stopped, cancels the old timer
            // and stops tracking, before the fields are reset below.
            if (active) {
                abort();
            }
            frameProcessed = false;
            lastFrameTime = firstFrameTime = 0L;
            state = data.state;
            active = true;
            completed = false;
            // A null setting counts as false.
            Boolean fullFrame = AppConfig.getInstance().fullFrameForSecurityFeature;
            fastMode = fullFrame != null && fullFrame;
            tracker.setCurrentState(state);
            // Both durations are timeoutMillis. If the wrapper holds no CountDownTimer, nothing is
            // started here.
            CountdownTimerWrapper timed = new CountdownTimerWrapper(timeoutMillis, timeoutMillis, new SecurityTimerCallback(this));
            CountDownTimer countDownTimer = timed.timer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            timer = timed;
            // The counter and stopped flag are reset last, still inside lock. A FrameTask waiting
            // on lock therefore sees the new run only after every other field is set.
            frameCount.set(0);
            stopped.set(false);
        }
    }

    @Override
    public final SessionResponse finish(final WebSocketResponse clientTransportResponse) {
        InsightsLogger.recordEvent("Security Feature finished*");
        InsightsLogger.endEvent("TS_Security feature step");
        // resetState cancels the timer and clears active. Unlike abort, it leaves stopped unset
        // and does not touch the tracker.
        resetState();
        // The response carries the state set by start. The reply is then cast to
        // SecurityFeatureResponse, so any other type throws ClassCastException.
        SessionResponse sessionResponse = new SessionResponse<>(state, clientTransportResponse);
        ((SecurityFeatureResponse) clientTransportResponse).getData().getSecurity();
        return sessionResponse;
    }

    /**
     * Takes no lock itself, and its callers hold lock. A second call finds the field null and does
     * nothing.
     */
    public final void cancelTimer() {
        CountdownTimerWrapper current = timer;
        if (current != null) {
            CountDownTimer countDownTimer = current.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            timer = null;
        }
    }

    /**
     * Does everything resetState does, and also sets stopped so pending FrameTasks return without
     * sending. It then switches the tracker to NONE and stops tracking.
     */
    public final void abort() {
        synchronized (lock) {
            stopped.set(true);
            cancelTimer();
            lastFrameTime = firstFrameTime = 0L;
            active = false;
            tracker.setCurrentState(SessionState.NONE);
            tracker.stopTracking();
        }
    }

    public final void resetState() {
        synchronized (lock) {
            cancelTimer();
            lastFrameTime = firstFrameTime = 0L;
            active = false;
        }
    }

    /**
     * Carries one camera frame, its timestamp and the detected region. run decides under lock
     * whether to send it and how.
     */
    public class FrameTask implements Runnable {
        @Nullable
        public final Frame frame;
        public final long timestamp;
        @Nullable
        public final Quadrilateral region;

        public FrameTask(@Nullable Frame frame, final long timestamp, @Nullable final Quadrilateral region) {
            this.region = region;
            this.frame = frame;
            this.timestamp = timestamp;
        }

        /**
         * Callers reach this only with a non-null frame and region. The crop box is the region's
         * bounding rectangle: corners with x from 10 to 110 and y from 20 to 80 crop at (10, 20)
         * with width 100 and height 60.
         */
        public final void processAndSend() {
            if (stopped.get()) {
                return;
            }
            Quadrilateral quad = region;
            final Quadrilateral norm = quad.normalize();
            ImageProcessor imageProcessor = SecurityFeatureStep.this.imageProcessor;
            EncodedFrame encodedFrame = imageProcessor.toEncodedFrame(frame.width, frame.height, frame.data);
            imageProcessor = SecurityFeatureStep.this.imageProcessor;
            int minX = quad.minX();
            int minY = quad.minY();
            int maxX = quad.maxX();
            int minX2 = quad.minX();
            int width = maxX - minX2;
            int maxY = quad.maxY();
            int minY2 = quad.minY();

            EncodedFrame face = ImageProcessor.crop(encodedFrame, minX,  minY,  width,maxY - minY2);
            imageProcessor = SecurityFeatureStep.this.imageProcessor;
            NetworkClient network;
            byte[] featureImage;
            Corners rectangle;
            long t;
            if (SecurityFeatureStep.this.fastMode) {
                // full frame with the original region
                featureImage = ImageProcessor.compress(encodedFrame, 60);
                network = SecurityFeatureStep.this.network;
                SessionState state = SecurityFeatureStep.this.state;
                rectangle = quad.toCorners();
                int reqUid = WebSocketManager.nextId();
                t = timestamp;
                WebSocketManager webSocket = (WebSocketManager) network;
                webSocket.sendRequest(RequestFactory.createSecurityFeatureRequest(reqUid, webSocket.sessionToken, state, featureImage, rectangle, t), state);
            } else {
                // cropped region with the normalized corners
                featureImage = ImageProcessor.compress(face, 60);
                network = SecurityFeatureStep.this.network;
                SessionState state = SecurityFeatureStep.this.state;
                rectangle = norm.toCorners();
                int reqUid = WebSocketManager.nextId();
                t = timestamp;
                WebSocketManager webSocket = (WebSocketManager) network;
                webSocket.sendRequest(RequestFactory.createSecurityFeatureRequest(reqUid, webSocket.sessionToken, state, featureImage, rectangle, t), state);
            }
        }

        @Override
        public final void run() {
            if (frame == null) {
                return;
            }
            synchronized (lock) {
            if (stopped.get()) {
                return;
            }
            // In fastMode any frame counts. It is stamped and counted, sets frameProcessed and
            // cancels the timer, even when no region was found.
            if (fastMode) {
                if (frameCount.get() == 0) {
                    firstFrameTime = System.currentTimeMillis();
                }

                frameCount.incrementAndGet();
                frameProcessed = true;
                cancelTimer();
                // With a region, processAndSend sends the full frame with the region's corners.
                // Without one, the whole frame is sent below with null corners.
                if (region != null) {
                    processAndSend();
                    return;
                }

                if (stopped.get()) {
                    return;
                }
                byte[] encoded = ImageProcessor.compress(imageProcessor.toEncodedFrame(frame.width, frame.height, frame.data), 60);
                WebSocketManager webSocket = (WebSocketManager) network;
                webSocket.sendRequest(RequestFactory.createSecurityFeatureRequest(
                        WebSocketManager.nextId(), webSocket.sessionToken, state, encoded, null, this.timestamp), state);
                return;
            }

            // Outside fastMode a frame is used only if its region fits inside it. For a 1280x720
            // frame, a region reaching x = 1300 is skipped, the timer keeps running, and
            // SecurityTimerCallback may still send the fallback.
            Quadrilateral qd = region;
            if (qd != null) {
                int width = frame.width;
                int height = frame.height;
                // only send when the region lies inside the frame
                if (qd.minX() >= 0 && qd.minY() >= 0 && qd.maxX() <= width && qd.maxY() <= height) {
                    if (frameCount.get() == 0) {
                        firstFrameTime = System.currentTimeMillis();
                    }
                    frameCount.incrementAndGet();
                    frameProcessed = true;
                    cancelTimer();
                    processAndSend();
                    return;
                }
            }
            int seconds = timeoutMillis;
            }
        }

    }
}
