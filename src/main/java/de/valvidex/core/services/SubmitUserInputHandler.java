/*
 * Submits the values the user entered for a document and wraps the server's reply with the state
 * saved at start. start takes the results list out of UserInputStateData, keeps it in a public
 * field and sends it in a save request. finish builds its own SessionResponse instead of
 * delegating to the base handler.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.additionalDocument.SaveDocumentDataResponse;
import de.valvidex.ai.websocket.additionalDocument.UserInputResult;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.dto.UserInputStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

import java.util.List;

public class SubmitUserInputHandler extends AbstractRequestHandler<SaveDocumentDataResponse> {
    public SubmitUserInputHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    /**
     * Holds the list from the most recent start call; each call replaces it rather than merging
     * with it.
     */
    public List<UserInputResult> userInputs;
    @Override
    public final void start(SessionStateData d) {
        InsightsLogger.recordEvent("Submit User Input started*");
        state = d.state;
        userInputs = ((UserInputStateData) d).data.results;

        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createSaveDocumentDataRequest(WebSocketManager.nextId(), (((WebSocketManager)networkClient).sessionToken), state, userInputs), state);
    }

    @Override
    public final SessionResponse<SaveDocumentDataResponse> finish(WebSocketResponse response) {
        InsightsLogger.recordEvent("Submit User Input finished*");
        return new SessionResponse<>(state,response);
    }

}
