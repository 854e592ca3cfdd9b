/*
 * Sends a single finish-document-component request that carries only a fresh request id, the
 * session token and the current state; finish is not overridden here.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.additionalDocument.FinishDocumentComponentResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class FinishDocumentStep extends AbstractRequestHandler<FinishDocumentComponentResponse> {
    public FinishDocumentStep(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData data) {
        state = data.state;
        // The network client must be a WebSocketManager, otherwise this cast throws
        // ClassCastException.
        WebSocketManager webSocket = (WebSocketManager) networkClient;
        int reqUid = WebSocketManager.nextId();
        SessionState currentState = state;
        String sessionToken = webSocket.sessionToken;
        webSocket.sendRequest(RequestFactory.createFinishDocumentComponentRequest(reqUid, sessionToken, currentState), currentState);
    }
}
