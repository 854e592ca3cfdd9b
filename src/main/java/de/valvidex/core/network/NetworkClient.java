package de.valvidex.core.network;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketRequest;

/**
 * Sends the requests of the session's steps to the server.
 */
public interface NetworkClient {
    void sendRequest(WebSocketRequest<?> request, SessionState state);
}
