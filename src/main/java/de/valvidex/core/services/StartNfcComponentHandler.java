/*
 * Sends a request to start the NFC component and pairs the reply with the state saved in start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.nfc.StartNfcComponentResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class StartNfcComponentHandler extends AbstractRequestHandler<StartNfcComponentResponse>{
    public StartNfcComponentHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        // Saved for finish. start must therefore run first, and networkClient must be a
        // WebSocketManager.
        state = d.state;
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createStartNfcComponentRequest(WebSocketManager.nextId(), (((WebSocketManager)networkClient).sessionToken), state), state);
    }

    @Override
    public final SessionResponse<StartNfcComponentResponse> finish(WebSocketResponse response) {
        response.toString();
        return new SessionResponse<>(state,response);
    }
}
