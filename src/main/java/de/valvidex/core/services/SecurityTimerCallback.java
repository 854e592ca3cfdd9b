/*
 * Handles the end of the security-feature countdown. If the step is still active and connected and
 * has not sent a frame, it sends a fallback request built from images stored in the step's
 * SessionData.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.Frame;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.CountdownCallbacks;
import de.valvidex.core.util.Quadrilateral;

public class SecurityTimerCallback implements CountdownCallbacks.CountdownListener {
    public final SecurityFeatureStep step;

    public SecurityTimerCallback(SecurityFeatureStep step) {
        this.step = step;
    }

    @Override
    public final void onTick(long millisLeft) {
    }

    @Override
    public final void onFinish() {
        SecurityFeatureStep step = this.step;
        // Any of these means there is nothing to do: a frame already went out, the step is
        // inactive, or the socket is not connected.
        if (step.frameProcessed || !step.active || !((WebSocketManager) step.network).connected) {
            return;
        }
        // In debug mode the stored image is sent directly with the current time. The corners are
        // null when no region is stored.
        if (AppConfig.getInstance().isDebugMode()) {
            SessionState state = step.state;
            byte[] rawImage = step.config.getImageBytes(state, 30);
            Quadrilateral imageQuad = step.config.imageCompressor;
            Corners quadDto = imageQuad != null ? imageQuad.toCorners() : null;
            int requestId = WebSocketManager.nextId();
            WebSocketManager webSocket = (WebSocketManager) step.network;
            webSocket.sendRequest(RequestFactory.createSecurityFeatureRequest(
                    requestId, webSocket.sessionToken, state, rawImage, quadDto, System.currentTimeMillis()), state);
        } else {
            // Otherwise the stored back image goes through the normal FrameTask path on a new
            // thread, where run takes the step's lock. A null frame stops there without sending.
            // The id from nextId is passed as the task's timestamp.
            Frame frame = step.config.getBackImageData();
            long t = WebSocketManager.nextId();
            Quadrilateral quad = step.config.imageCompressor;
            SecurityFeatureStep.FrameTask runnable = step.new FrameTask(frame, t, quad);
            new Thread(runnable).start();
        }
    }
}
