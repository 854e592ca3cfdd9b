/*
 * Tells the server that e-signing was submitted, sending only the request id, the session token
 * and the step state. finish returns the reply tagged with the state that start stored.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.esigning.EsigningConsentScreenAndSendOtpSmsResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class EsigningSubmitService extends AbstractRequestHandler<EsigningConsentScreenAndSendOtpSmsResponse> {

  public EsigningSubmitService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    // The state is kept before sending so finish can tag the reply with the same step.
    state = sessionStateData.state;

    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createEsigningSigningSubmittedRequest(WebSocketManager.nextId(), webSocketManager.sessionToken,
        state), state);
  }

  @Override
  public SessionResponse<EsigningConsentScreenAndSendOtpSmsResponse> finish(WebSocketResponse response) {
    response.toString();
    return new SessionResponse<>(state, response);
  }
}
