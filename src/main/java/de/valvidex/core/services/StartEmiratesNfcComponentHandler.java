/*
 * Sends a request to start the Emirates NFC component and pairs the reply with the state saved in
 * start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.emiratesnfc.StartEmiratesNfcComponentResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class StartEmiratesNfcComponentHandler extends AbstractRequestHandler<StartEmiratesNfcComponentResponse> {
    public StartEmiratesNfcComponentHandler(NetworkClient networkClient) {
        super(networkClient);
    }


    @Override
    public final void start(SessionStateData d) {
        // Saved for finish, which tags the reply with it. networkClient must be a WebSocketManager
        // or the cast throws ClassCastException.
        state = d.state;
        ((WebSocketManager) networkClient)
                .sendRequest(RequestFactory.createStartEmiratesNfcComponentRequest(WebSocketManager.nextId(), (((WebSocketManager) networkClient).sessionToken), state), state);
    }

    @Override
    public final SessionResponse<StartEmiratesNfcComponentResponse> finish(WebSocketResponse response) {
        response.toString();
        return new SessionResponse<>(state, response);
    }
}
