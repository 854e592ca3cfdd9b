/*
 * Sends the user's decision on the captured document image, a confirmed flag and an orientation
 * count, as a confirmation request. The reply is wrapped with the state saved by start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.DocumentImageCaptureResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.IntStateData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

public class DocumentPreviewService extends AbstractRequestHandler<DocumentImageCaptureResponse> {

  /**
   * Both fields keep the values from the latest start call.
   */
  public boolean confirmed;
  public int orientation;

  public DocumentPreviewService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    InsightsLogger.recordEvent("Document Preview started*");
    state = sessionStateData.state;
    // start requires an IntStateData argument, and any other SessionStateData fails at this cast.
    // enabled becomes confirmed and count becomes orientation.
    IntStateData.IntFlagData flagData = ((IntStateData) sessionStateData).data;
    confirmed = flagData.enabled;
    orientation = flagData.count;
    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createDocumentImageConfirmationRequest(WebSocketManager.nextId(), webSocketManager.sessionToken,
        state, confirmed, orientation), state);
  }

  @Override
  public SessionResponse<DocumentImageCaptureResponse> finish(WebSocketResponse response) {
    InsightsLogger.recordEvent("Document Preview finished*");
    return new SessionResponse<>(state, response);
  }
}
