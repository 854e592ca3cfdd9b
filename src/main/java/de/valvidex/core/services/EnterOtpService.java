/*
 * Submits a one-time code for an OTP authentication step. start takes the operation and code from
 * the step data and sends them with the session token and state. finish wraps the reply with that
 * state and logs nothing.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.otpauth.EnterOtpResponse;
import de.valvidex.ai.websocket.otpauth.OtpAuthOperation;
import de.valvidex.core.dto.OtpAuthStateData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class EnterOtpService extends AbstractRequestHandler<EnterOtpResponse> {

  public OtpAuthOperation operation;
  public String code;

  public EnterOtpService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    state = sessionStateData.state;
    // The step data must be an OtpAuthStateData, or the cast throws ClassCastException. The
    // operation and code stay in public fields after sending, so they reflect the last submission.
    OtpAuthStateData.OtpAuthData otpAuthData = ((OtpAuthStateData) sessionStateData).data;
    operation = otpAuthData.operation;
    code = otpAuthData.code;
    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createEnterOtpRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, state, operation,
        code), state);
  }

  @Override
  public SessionResponse<EnterOtpResponse> finish(WebSocketResponse response) {
    return new SessionResponse<>(state, response);
  }
}
