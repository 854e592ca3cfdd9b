/*
 * Sends the security feature instruction request for the current state, carrying only the next
 * request id and the session token, and returns the reply paired with that state. start must run
 * before finish so that the state is set.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SecurityFeatureShowFrontInstructionResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

/**
 * Service for security feature instruction step
 */
public class SecurityFeatureInstructionService
  extends AbstractRequestHandler<SecurityFeatureShowFrontInstructionResponse> {


  public SecurityFeatureInstructionService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    InsightsLogger.recordEvent("SF Instruction started*");
    state = sessionStateData.state;

    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createInstructionRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, state), state);
  }

  @Override
  public SessionResponse<SecurityFeatureShowFrontInstructionResponse> finish(
    WebSocketResponse response) {
    InsightsLogger.recordEvent("SF Instruction finished*");
    // The returned state is the one stored by the last start call; it is not read from the
    // response.
    return new SessionResponse<>(state, response);
  }
}
