/*
 * Session step contract: start issues the step's request, and finish turns the server reply into a
 * SessionResponse.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;

public interface StepHandler {
    void start(final SessionStateData data);

    SessionResponse finish(WebSocketResponse response);
}
