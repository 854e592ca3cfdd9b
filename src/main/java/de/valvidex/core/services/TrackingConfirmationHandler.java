/*
 * Decides whether the current document bounds are correct by handing a frame and its quadrilateral
 * to the tracker, then reports that true or false result to the server for the tracking
 * confirmation step. start chooses the frame and bounds from the shared trackingData according to
 * the state. checkTarget measures two edges of the bounds before calling the tracker, and finish
 * returns the response with the state saved in start.
 */
package de.valvidex.core.services;

import androidx.annotation.NonNull;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.dto.StateValueData;
import de.valvidex.core.data.Frame;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.processing.IDnowTrackerInterface;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.Quadrilateral;

public class TrackingConfirmationHandler implements StepHandler {

    @NonNull public IDnowTrackerInterface tracker;
    @NonNull public NetworkClient networkClient;

    public SessionState state;
    /**
     * Must be set before start on the non-debug path, because start reads its frames and
     * quadrilaterals without a null check.
     */
    public SessionData trackingData;

    @Override
    public final void start(SessionStateData d) {

        StateValueData stateValueData = (StateValueData) d;
        state = d.state;

        InsightsLogger.recordEvent(state == SessionState.FRONT_TRACKING_CONFIRMATION ? "Front Tracking Confirm started*" :
                state == SessionState.BACK_TRACKING_CONFIRMATION? "Back Tracking Confirm started*" : "");

        Boolean boundCorrect;
        SessionState trackingState = stateValueData.data.state;
        // In debug mode the check is skipped for the four capture and classification tracking
        // states, and the bounds are reported as correct.
        if(AppConfig.getInstance().isDebugMode() && (trackingState == SessionState.FRONT_DOCUMENT_IMAGE_CAPTURE
                || trackingState  == SessionState.BACK_DOCUMENT_IMAGE_CAPTURE
                || trackingState  == SessionState.FRONT_CLASSIFICATION
                || trackingState  == SessionState.BACK_CLASSIFICATION)){
            boundCorrect = true;
        }else
            if(state != null && state == SessionState.FRONT_TRACKING_CONFIRMATION)
                boundCorrect = checkTarget(trackingData.selfieImageData, trackingData.imageCompressor);
            else
                boundCorrect = checkTarget(trackingData.fallbackBackImage, trackingData.imageProcessor);

        boundCorrect.toString().toUpperCase();

        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createTrackingConfirmationRequest(WebSocketManager.nextId(), (((WebSocketManager)networkClient).sessionToken), state, boundCorrect), state);
    }

    @Override
    public final SessionResponse finish(WebSocketResponse response) {
        InsightsLogger.recordEvent(state == SessionState.FRONT_TRACKING_CONFIRMATION ? "Front Tracking Confirm finished*" :
                state == SessionState.BACK_TRACKING_CONFIRMATION? "Back Tracking Confirm finished*" : "");
        return new SessionResponse<>(state,response);
    }

    /**
     * Returns false without calling the tracker when the frame or the quadrilateral is null;
     * otherwise it returns the tracker's answer.
     */
    public final boolean checkTarget(final Frame f, final Quadrilateral b) {

        boolean result = false;

        if (f !=null && b!=null) {
            int boundsWidth;
            int boundsHeight;
            AppConfig.getInstance().isDebugMode();
            int contourTopLeft = 0, contourTopRight = 2, contourRightBottom = 4, contourLeftAnchor = 1, contourBottomAnchor = 5;

            // edge lengths between the first three corner points (x0,y0), (x1,y1), (x2,y2)
            boundsWidth = (int) Double.valueOf(Math.sqrt(Math.pow((double) b.corners[contourTopLeft] - b.corners[contourTopRight], 2) + Math.pow((double) b.corners[contourLeftAnchor] - b.corners[contourRightBottom - 1], 2))).intValue();

            // Height is the distance from (corners[2], corners[3]) to (corners[4], corners[5]),
            // truncated to int; with corners 0,0,100,0,100,50 the width is 100 and the height is
            // 50.
            boundsHeight = (int) Double.valueOf(Math.sqrt(Math.pow((double) b.corners[contourTopRight] - b.corners[contourRightBottom], 2) + Math.pow((double) b.corners[contourBottomAnchor] - b.corners[contourRightBottom - 1], 2))).intValue();

            result = tracker.setTarget(f, b, boundsWidth, boundsHeight);
        }
        return result;
    }



}
