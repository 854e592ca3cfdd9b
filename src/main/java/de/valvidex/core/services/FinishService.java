/*
 * Sends the session finish request and returns the reply paired with the state recorded by start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class FinishService implements StepHandler {

    /**
     * There is no constructor, so network must be assigned before start; if it is null, reading
     * sessionToken throws NullPointerException.
     */
    public NetworkClient network;
    public SessionState state;

    @Override
    public final void start(SessionStateData sessionStateData) {
        state = sessionStateData.state;
        WebSocketManager webSocketManager = (WebSocketManager) network;
        // The request itself carries only an id and the token; state is used only as sendRequest's
        // second argument.
        webSocketManager.sendRequest(RequestFactory.createFinishRequest(WebSocketManager.nextId(), webSocketManager.sessionToken), state);
    }

    @Override
    public final SessionResponse finish(WebSocketResponse iDnowResponse) {
        return new SessionResponse(state, iDnowResponse);
    }
}
