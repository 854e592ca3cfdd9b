/*
 * Builds and sends the consent-screen-and-OTP-SMS request, then wraps the server's reply with the
 * session state that start recorded in the inherited state field.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.esigning.EsigningConsentScreenAndSendOtpSmsResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class EsigningConsentService extends AbstractRequestHandler<EsigningConsentScreenAndSendOtpSmsResponse> {
    @Override
    public final void start(SessionStateData sessionStateData) {
        SessionState sessionState = sessionStateData.state;
        state = sessionState;
        WebSocketManager webSocketManager = (WebSocketManager) networkClient;
        // The trailing flag is the literal true, so this handler never sends false for it.
        webSocketManager.sendRequest(RequestFactory.createEsigningConsentScreenAndSendOtpSmsRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, sessionState, true), sessionState);
    }

    @Override
    public final SessionResponse<EsigningConsentScreenAndSendOtpSmsResponse> finish(WebSocketResponse iDnowResponse) {
        iDnowResponse.toString();
        // state comes from the last start call; calling finish first pairs the response with
        // whatever the inherited state field held before.
        return new SessionResponse<>(state, iDnowResponse);
    }

    public EsigningConsentService(NetworkClient networkClient) {
        super(networkClient);
    }
}
