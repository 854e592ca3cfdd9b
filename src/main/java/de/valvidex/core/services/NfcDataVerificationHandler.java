/*
 * Sends the NFC data stored in SessionData to the backend for verification and tags the reply with
 * the state saved in start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.nfc.NfcDataVerificationResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class NfcDataVerificationHandler extends AbstractRequestHandler<NfcDataVerificationResponse>{
    public NfcDataVerificationHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        // The NFC data is read from the SessionData singleton at send time, so an earlier step
        // must have stored it there. The cast requires networkClient to be a WebSocketManager.
        state = d.state;
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createNfcDataVerificationRequest(WebSocketManager.nextId(),
                        (((WebSocketManager)networkClient).sessionToken), state, SessionData.getInstance().nfcData), state);
    }

    @Override
    public final SessionResponse<NfcDataVerificationResponse> finish(WebSocketResponse response) {
        response.toString();
        return new SessionResponse<>(state,response);
    }
}
