/*
 * Sends a token-generation request for the current step through the WebSocket client and pairs the
 * reply with that step's state. finish reads the state that start stored, so start must run first.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.nfc.GenerateOauthTokenResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class GenerateOauthTokenHandler extends AbstractRequestHandler<GenerateOauthTokenResponse>{
    public GenerateOauthTokenHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        // Stored so that finish tags the reply with the same state the request was sent for.
        // networkClient must be a WebSocketManager or the cast throws ClassCastException.
        state = d.state;
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createGenerateOauthTokenRequest(WebSocketManager.nextId(),
                        (((WebSocketManager)networkClient).sessionToken), state), state);
    }

    @Override
    public final SessionResponse<GenerateOauthTokenResponse> finish(WebSocketResponse response) {
        response.toString();
        return new SessionResponse<>(state,response);
    }
}
