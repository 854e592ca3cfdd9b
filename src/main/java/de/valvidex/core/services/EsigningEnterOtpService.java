/*
 * Sends the e-signing OTP-step request, carrying the device model from the shared session data
 * along with the session token and step state. finish returns the reply tagged with the state
 * stored by start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.esigning.EsigningEnterOtpResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class EsigningEnterOtpService extends AbstractRequestHandler<EsigningEnterOtpResponse> {

  public EsigningEnterOtpService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    state = sessionStateData.state;
    // The device model is read from the session singleton at the moment start runs, so the value
    // sent is whatever is set at that time.
    String deviceModel = SessionData.getInstance().deviceModel;

    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createEsigningEnterOtpRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, state,
        deviceModel), state);
  }

  @Override
  public SessionResponse<EsigningEnterOtpResponse> finish(WebSocketResponse response) {
    response.toString();
    return new SessionResponse<>(state, response);
  }
}
