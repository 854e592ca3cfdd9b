/*
 * Sends a face-comparison request carrying only the request id, the session token and the step
 * state; only start is overridden here, so reply handling comes from the base class.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.FaceComparisonResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class FaceComparisonService extends AbstractRequestHandler<FaceComparisonResponse> {

  public FaceComparisonService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    state = sessionStateData.state;
    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createFaceComparisonRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, state), state);
  }
}
