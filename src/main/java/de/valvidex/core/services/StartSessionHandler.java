/*
 * Handler for the session start step: start sends nothing, and finish tags any reply with
 * SessionState.START, whatever state came before.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;

public class StartSessionHandler implements StepHandler {


    @Override
    public final void start(SessionStateData d) {
    }

    @Override
    public final SessionResponse finish(WebSocketResponse response) {
        return new SessionResponse<>(SessionState.START,response);
    }

}
