/*
 * Requests the approval phrases for e-signing. The request carries only the request id, the
 * session token and the step state. finish pairs the reply with the state stored by start, so
 * start must run first.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.esigning.EsigningGetApprovalPhrasesResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class EsigningApprovalPhrasesService extends AbstractRequestHandler<EsigningGetApprovalPhrasesResponse> {

  public EsigningApprovalPhrasesService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    // The state is stored on the base class so finish can tag the reply with the same step.
    state = sessionStateData.state;
    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createEsigningGetApprovalPhrasesRequest(WebSocketManager.nextId(), webSocketManager.sessionToken,
        state), state);
  }

  @Override
  public SessionResponse<EsigningGetApprovalPhrasesResponse> finish(WebSocketResponse response) {
    response.toString();
    return new SessionResponse<>(state, response);
  }
}
