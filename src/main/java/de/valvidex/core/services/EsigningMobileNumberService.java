/*
 * Submits the user's mobile number for the e-signing step. start builds the number from session
 * data and sends it with the country code under the next request id, and finish returns the reply
 * paired with the state saved by start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.esigning.EsigningInputMobileNumberResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class EsigningMobileNumberService extends AbstractRequestHandler<EsigningInputMobileNumberResponse> {

  public EsigningMobileNumberService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    state = sessionStateData.state;
    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    int requestId = WebSocketManager.nextId();
    // The phone's country code is sent as the transaction number.
    String transactionNumber = SessionData.getInstance().phoneCountryCode;
    SessionData sessionData = SessionData.getInstance();
    // Plain concatenation of phonePrefix followed by phoneNumber, with no separator, sent as the
    // international number.
    String internationalNumber = sessionData.phonePrefix + sessionData.phoneNumber;

    webSocketManager.sendRequest(
      RequestFactory.createEsigningInputMobileNumberRequest(requestId, webSocketManager.sessionToken, state,
        transactionNumber, internationalNumber), state);
  }

  @Override
  public SessionResponse<EsigningInputMobileNumberResponse> finish(WebSocketResponse response) {
    response.toString();
    return new SessionResponse<>(state, response);
  }
}
