/*
 * Builds and sends the additional-document image capture request over the WebSocket connection and
 * wraps the reply. start records the session state, picks the image bytes and sends them with the
 * next request id and the session token. finish clears the pending document data and returns the
 * response paired with the state stored by start, so start must run first on the same instance.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.additionalDocument.AddDocumentImageCaptureResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.AppConfig;

public class AdditionalDocumentService extends AbstractRequestHandler<AddDocumentImageCaptureResponse> {


  public AdditionalDocumentService(NetworkClient networkClient) {
    super(networkClient);
  }

  @Override
  public void start(SessionStateData sessionStateData) {
    state = sessionStateData.state;
    InsightsLogger.recordEvent("Additional Document started*");
    SessionData sessionData = SessionData.getInstance();
    int compressionRate = AppConfig.getInstance().getJpegQuality();

    // Compressed document data takes priority; when there is none, or compress yields null, the
    // stored image bytes are chosen by state below.
    byte[] addDocBytes = null;
    if (sessionData.documentData != null) {
      addDocBytes = IDnowOrchestrator.getInstance().userData.compress(sessionData.documentData, compressionRate);
    }

    if (addDocBytes == null) {
      // Front-side states send the stored back image bytes, back-side states send the front image
      // bytes, and every other state sends the raw front image.
      switch (state) {
      case FRONT_SEGMENTATION:
      case FRONT_CLASSIFICATION:
      case FRONT_DOCUMENT_IMAGE_CAPTURE:
      case FRONT_OCR:
        addDocBytes = sessionData.backImageBytes;
        break;
      case BACK_SEGMENTATION:
      case BACK_CLASSIFICATION:
      case BACK_DOCUMENT_IMAGE_CAPTURE:
      case BACK_OCR:
        addDocBytes = sessionData.frontImageBytes;
        break;
      default:
        addDocBytes = sessionData.rawFrontImage;
        break;
      }
    }

    WebSocketManager webSocketManager = (WebSocketManager) networkClient;
    webSocketManager.sendRequest(
      RequestFactory.createAdditionalDocumentImageCaptureRequest(WebSocketManager.nextId(), webSocketManager.sessionToken,
        state, addDocBytes), state);
  }

  @Override
  public SessionResponse<AddDocumentImageCaptureResponse> finish(WebSocketResponse response) {
    InsightsLogger.recordEvent("Additional Document finished*");
    // Clearing documentData means the next start falls back to the stored image bytes unless new
    // document data has been set by then.
    SessionData.getInstance().documentData = null;
    return new SessionResponse<>(state, response);
  }
}
