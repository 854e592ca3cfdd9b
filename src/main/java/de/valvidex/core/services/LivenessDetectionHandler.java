/*
 * Sends a liveness request for the current step and tags the reply with the state saved in start.
 * A liveness-typed reply is unpacked before being passed on.
 */
package de.valvidex.core.services;

import androidx.annotation.NonNull;

import de.valvidex.ai.websocket.LivenessDetectionResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class LivenessDetectionHandler implements StepHandler {

    /**
     * No constructor sets this. It must be assigned, and be a WebSocketManager, before start runs,
     * or start throws.
     */
    @NonNull public NetworkClient networkClient;

    public SessionState state;

    @Override
    public final void start(SessionStateData d) {
        state = d.state;
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createLivenessDetectionRequest(WebSocketManager.nextId(), (((WebSocketManager)networkClient).sessionToken), state), state);
    }

    @Override
    public final SessionResponse finish(WebSocketResponse response) {

        // A reply of any other type is passed on as it is.
        if (response instanceof LivenessDetectionResponse) {

            LivenessDetectionResponse livenessDetectionResponse = (LivenessDetectionResponse) response;
            livenessDetectionResponse.getData().getResult();
        }
        return new SessionResponse<>(state,response);
    }
}
