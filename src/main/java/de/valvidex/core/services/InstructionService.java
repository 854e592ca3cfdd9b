package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

/**
 * A service that handles various instructions provided in {@link de.valvidex.ai.websocket.SessionState}.
 */
public class InstructionService
        implements StepHandler {
    /**
     * The network client used for communication
     */
    public NetworkClient network;
    /**
     * The session state for which this instruction is being processed
     */
    public SessionState state;

    /**
     * Lock object for synchronizing request processing
     */
    public Object lock;

    @Override
    public final void start(SessionStateData data) {
        // Holding the lock while state is set and the request is sent makes finish() wait until
        // both are done.
        synchronized (lock) {
            state = data.state;
            WebSocketManager webSocketManager = (WebSocketManager) network;
            webSocketManager.sendRequest(RequestFactory.createInstructionRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, state), state);
        }
    }

    @Override
    public final SessionResponse finish(WebSocketResponse meta) {
        // waits until a running start() has released the lock
        synchronized (lock) {
        }
        // This instance serves both SHOW_INSTRUCTION and SHOW_FACETEC_INSTRUCTION, so the state is
        // whichever start() ran last.
        return new SessionResponse(state, meta);
    }
}
