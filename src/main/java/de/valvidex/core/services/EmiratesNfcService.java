/*
 * Forwards a string value taken from the incoming step data to the server as a data-process
 * request, then returns the reply with the session state. start unpacks the StringStateData,
 * records its state for finish, and sends the value with a new request id and the manager's
 * session token.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.emiratesnfc.EmiratesNfcDataProcessResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.dto.StringStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class EmiratesNfcService extends AbstractRequestHandler<EmiratesNfcDataProcessResponse> {
    @Override
    public final void start(SessionStateData sessionStateData) {
        // start requires a StringStateData whose data is a StringStateData.StringData; any other type
        // throws ClassCastException.
        StringStateData stringStateData = (StringStateData) sessionStateData;
        SessionState sessionState = stringStateData.state;
        state = sessionState;
        // The value is not validated before sending; the request carries it exactly as stored in
        // the step data.
        String emiratesNfcEncData = ((StringStateData.StringData) stringStateData.data).value;
        WebSocketManager webSocketManager = (WebSocketManager) networkClient;
        webSocketManager.sendRequest(RequestFactory.createEmiratesNfcDataProcessRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, sessionState, emiratesNfcEncData), sessionState);
    }

    @Override
    public final SessionResponse<EmiratesNfcDataProcessResponse> finish(WebSocketResponse iDnowResponse) {
        iDnowResponse.toString();
        // finish ignores the response contents and relies on the state saved by the latest start
        // call.
        return new SessionResponse<>(state, iDnowResponse);
    }

    public EmiratesNfcService(NetworkClient networkClient) {
        super(networkClient);
    }
}
