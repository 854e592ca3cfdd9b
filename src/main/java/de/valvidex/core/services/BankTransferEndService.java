/*
 * Sends the bank-transfer end request over the WebSocket connection and wraps the server's reply.
 * start has to run before finish: it stores the session state in the inherited state field, and
 * finish pairs that stored state with whatever response it receives.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.banktransfer.BankTransferEndResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class BankTransferEndService extends AbstractRequestHandler<BankTransferEndResponse> {
    @Override
    public final void start(SessionStateData sessionStateData) {
        SessionState sessionState = sessionStateData.state;
        state = sessionState;
        WebSocketManager webSocketManager = (WebSocketManager) networkClient;
        int requestId = WebSocketManager.nextId();
        // The completion flag is read from the SessionData singleton at send time, so a change
        // made after start returns does not reach this request.
        boolean completed = SessionData.getInstance().isComplete;
        webSocketManager.sendRequest(RequestFactory.createBankTransferEndRequest(requestId, webSocketManager.sessionToken, sessionState, completed), sessionState);

    }

    @Override
    public final SessionResponse<BankTransferEndResponse> finish(WebSocketResponse iDnowResponse) {
        iDnowResponse.toString();
        return new SessionResponse<>(state, iDnowResponse);
    }

    public BankTransferEndService(NetworkClient networkClient) {
        super(networkClient);
    }
}
