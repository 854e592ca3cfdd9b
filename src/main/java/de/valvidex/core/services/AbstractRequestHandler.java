/*
 * Base for step handlers that share a network client and a session state set by start. finish
 * wraps the server reply and that stored state in a SessionResponse, casting the reply to the
 * handler's response type.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.network.NetworkClient;

public abstract class AbstractRequestHandler<Response extends WebSocketResponse<?>> implements StepHandler {
    public final NetworkClient networkClient;

    public AbstractRequestHandler(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    public SessionState state;

    @Override
    public SessionResponse<Response> finish(WebSocketResponse response) {
        return new SessionResponse<>(state, (Response) response);
    }
}
