/*
 * Sends the bank-transfer start request and wraps the reply with the session state that start
 * saved in the inherited state field, so start must be called before finish.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.banktransfer.BankTransferStartResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class BankTransferStartService extends AbstractRequestHandler<BankTransferStartResponse> {
    @Override
    public final void start(SessionStateData sessionStateData) {
        SessionState sessionState = sessionStateData.state;
        state = sessionState;
        // The cast requires the handler's network client to be a WebSocketManager; any other
        // NetworkClient throws ClassCastException here, before anything is sent.
        WebSocketManager webSocketManager = (WebSocketManager) networkClient;
        webSocketManager.sendRequest(RequestFactory.createBankTransferStartRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, sessionState), sessionState);
    }

    @Override
    public final SessionResponse<BankTransferStartResponse> finish(WebSocketResponse iDnowResponse) {
        iDnowResponse.toString();
        // finish does not inspect the payload; the response object goes to SessionResponse as is.
        return new SessionResponse<>(state, iDnowResponse);
    }

    public BankTransferStartService(NetworkClient networkClient) {
        super(networkClient);
    }
}
