/*
 * Sends the document-instruction request for the current session step and wraps the server's reply
 * for the dispatcher. start stores the step's state and sends a request tagged with a fresh id and
 * the manager's session token. finish pairs that stored state with the reply, so it relies on
 * start having run first for the same step.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.additionalDocument.DocumentInstructionResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

/**
 * Service responsible for the server communication of the document instruction step.
 */
public class DocumentInstructionService extends AbstractRequestHandler<DocumentInstructionResponse>{

    /**
     * Construct a DocumentInstructionService with the given NetworkClient.
     * @param channel The NetworkClient used for network communication.
     */
    public DocumentInstructionService(NetworkClient channel) {
        super(channel);
    }

    @Override
    public final void start(SessionStateData data) {
        InsightsLogger.recordEvent("Document Instruction started*");

        state = data.state;
        // The cast assumes the client given to the constructor is a WebSocketManager; any other
        // NetworkClient makes start throw ClassCastException.
        WebSocketManager webSocketManager = (WebSocketManager) networkClient;
        webSocketManager.sendRequest(RequestFactory.createDocumentInstructionRequest(WebSocketManager.nextId(), webSocketManager.sessionToken), state);
    }

    @Override
    public final SessionResponse<DocumentInstructionResponse> finish(WebSocketResponse response) {
        InsightsLogger.recordEvent("Document Instruction finished*");

        return new SessionResponse<>(state, response);
    }
}
