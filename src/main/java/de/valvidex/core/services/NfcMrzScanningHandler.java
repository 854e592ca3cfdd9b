/*
 * Sends an MRZ scanning request for the current step through the WebSocket client and pairs the
 * reply with that state.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.nfc.NfcMrzScanningResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class NfcMrzScanningHandler extends AbstractRequestHandler<NfcMrzScanningResponse>{
    public NfcMrzScanningHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        // finish depends on this stored state, so start must be called before finish.
        // networkClient must be a WebSocketManager or the cast throws.
        state = d.state;
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createNfcMrzScanningRequest(WebSocketManager.nextId(),
                        (((WebSocketManager)networkClient).sessionToken), state), state);
    }

    @Override
    public final SessionResponse<NfcMrzScanningResponse> finish(WebSocketResponse response) {
        response.toString();
        return new SessionResponse<>(state,response);
    }
}
