/*
 * Pairs a session state with a websocket response. The constructor accepts any response and casts
 * it unchecked to the type parameter, so a mismatch only surfaces as a ClassCastException where
 * the field is used.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class SessionResponse<Response extends WebSocketResponse<?>> {
    public final SessionState state;
    public final Response response;

    public SessionResponse(SessionState state, WebSocketResponse<?> response) {
        this.state = state;
        this.response = (Response) response;
    }
}
