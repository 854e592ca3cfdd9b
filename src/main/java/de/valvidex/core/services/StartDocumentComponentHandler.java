/*
 * Asks the server to start a further document component for the current session state, and copies
 * the returned document type into the shared session data when the reply arrives. start saves the
 * state and sends the request. finish lets the base handler build the response first, then updates
 * the session singleton.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.additionalDocument.StartDocumentComponentResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

public class StartDocumentComponentHandler extends AbstractRequestHandler<StartDocumentComponentResponse> {

    public StartDocumentComponentHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        InsightsLogger.recordEvent("Start Document Component started*");
        state = d.state;
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createStartDocumentComponentRequest(WebSocketManager.nextId(), (((WebSocketManager)networkClient).sessionToken), state), state);
    }



    @Override
    public final SessionResponse<StartDocumentComponentResponse> finish(WebSocketResponse response) {
        InsightsLogger.recordEvent("Start Document Component finished*");
        // The response must be a StartDocumentComponentResponse; any other type throws
        // ClassCastException on the next line, after the base result is built but before it is
        // returned.
        SessionResponse<StartDocumentComponentResponse> finish = super.finish(response);
        // authorizationCode receives the document type value exactly as returned, replacing any
        // earlier value.
        SessionData.getInstance().authorizationCode = ((StartDocumentComponentResponse)response).getData().getDocumentType();
        return finish;
    }

}
