/*
 * Sends one liveness request over the WebSocket, built from images held in the shared SessionData,
 * and then clears those images. start decodes up to six Base64 strings from selectedOptions, plus
 * a seventh image from the first entry of selectedOptions read a second time. It adds the session
 * label and the socket's token to the request and sends it. finish wraps the state saved by start
 * and the server reply into a SessionResponse.
 */
package de.valvidex.core.services;

import android.text.TextUtils;
import android.util.Base64;

import de.valvidex.ai.websocket.FaceComparisonResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

public class FaceTecLivenessStep extends AbstractRequestHandler<FaceComparisonResponse> {
    public FaceTecLivenessStep(NetworkClient network) {
        super(network);
    }

    @Override
    public final void start(final SessionStateData data) {
        InsightsLogger.recordEvent("Face Tech started*");
        state = data.state;
        SessionData config = SessionData.getInstance();
        String sessionID = config.sessionLabel;
        String[] faceStrings = config.selectedOptions;
        String[] spoofStrings = SessionData.getInstance().selectedOptions;
        byte[] imdata0 = null;
        byte[] imdata1 = null;
        byte[] imdata2 = null;
        byte[] imdata3 = null;
        byte[] imdata4 = null;
        byte[] imdata5 = null;
        // A slot is decoded only when the array is long enough, and missing slots stay null. If
        // decoding throws at index 2, imdata0 and imdata1 keep their bytes and imdata2 to imdata5
        // stay null, because the catch ends the whole block.
        try {
            if (faceStrings != null) {
                imdata0 = (faceStrings.length > 0 ? (Base64.decode(faceStrings[0], 0)) : null);
                imdata1 = (faceStrings.length > 1 ? (Base64.decode(faceStrings[1], 0)) : null);
                imdata2 = (faceStrings.length > 2 ? (Base64.decode(faceStrings[2], 0)) : null);
                imdata3 = (faceStrings.length > 3 ? (Base64.decode(faceStrings[3], 0)) : null);
                imdata4 = (faceStrings.length > 4 ? (Base64.decode(faceStrings[4], 0)) : null);
                imdata5 = (faceStrings.length > 5 ? (Base64.decode(faceStrings[5], 0)) : null);
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
            e.printStackTrace();
        }
        byte[] imdata6 = null;
        try {
            // This decode has its own try, so a failure here leaves the six face images as they
            // were.
            imdata6 = (spoofStrings != null && spoofStrings.length > 0 ? (Base64.decode(spoofStrings[0], 0)) : null);
        } catch (IllegalArgumentException e) {
            e.getMessage();
            e.printStackTrace();
        }
        // Nothing is sent without a non-empty session label and a decoded first image. In that
        // case SessionData is left untouched.
        if (!TextUtils.isEmpty(sessionID) && imdata0 != null) {
            WebSocketManager webSocket = (WebSocketManager) networkClient;
            int reqUid = WebSocketManager.nextId();
            SessionState currentState = state;
            String sessionToken = webSocket.sessionToken;
            webSocket.sendRequest(RequestFactory.createFaceTecLivenessRequest(reqUid,
                    sessionToken, currentState, sessionID, imdata0, imdata1, imdata2, imdata3, imdata4, imdata5, imdata6), currentState);
            // After both fields are cleared, a later start finds nothing and sends no second
            // request.
            SessionData.getInstance().sessionLabel = null;
            SessionData.getInstance().selectedOptions = null;
        }
    }

    @Override
    public final SessionResponse<FaceComparisonResponse> finish(WebSocketResponse clientTransportResponse) {
        InsightsLogger.recordEvent("Face Tech finished*");
        return new SessionResponse<>(state, clientTransportResponse);
    }
}
