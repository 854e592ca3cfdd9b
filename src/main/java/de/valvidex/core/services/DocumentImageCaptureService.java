/*
 * Sends the front or back document image capture request and wraps the reply. start picks the
 * frame and crop quadrilateral by state. In normal mode it sends the whole captured frame,
 * JPEG-compressed at the configured quality, and in debug mode it sends stored image bytes. finish
 * logs the end of the step and pairs the response with the state saved by start.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.Quadrilateral;
import de.valvidex.core.util.AppConfig;

public class DocumentImageCaptureService implements StepHandler {

  public NetworkClient channel;
  public SessionData sessionData;
  public ImageProcessor imageProcessor;
  public SessionState sessionState;

  @Override
  public void start(SessionStateData sessionStateData) {
    sessionState = sessionStateData.state;
    String startEvent = "";
    if (sessionState != null) {
      switch (sessionState) {
      case FRONT_DOCUMENT_IMAGE_CAPTURE:
        startEvent = "Front Document Image Capture started*";
        break;
      case BACK_DOCUMENT_IMAGE_CAPTURE:
        startEvent = "Back Document Image Capture started*";
        break;
      default:
        break;
      }
    }
    InsightsLogger.recordEvent(startEvent);

    // FRONT_DOCUMENT_IMAGE_CAPTURE takes the back image data with the imageCompressor
    // quadrilateral; every other state takes the front image data with imageProcessor.
    Frame frame = sessionState != null && sessionState == SessionState.FRONT_DOCUMENT_IMAGE_CAPTURE ?
      sessionData.getBackImageData() :
      sessionData.getFrontImageData();
    Quadrilateral cropPoints = sessionState != null && sessionState == SessionState.FRONT_DOCUMENT_IMAGE_CAPTURE ?
      sessionData.imageCompressor :
      sessionData.imageProcessor;

    if (!AppConfig.getInstance().isDebugMode()) {
      // A null frame sends no request. Otherwise the whole frame is encoded and compressed without
      // cropping, and the quadrilateral is sent separately as corner points.
      if (frame != null) {
        byte[] frameData = frame.data;
        EncodedFrame encodedFrame = imageProcessor.toEncodedFrame(frame.width, frame.height, frameData);
        byte[] imageBytes =
          ImageProcessor.compress(encodedFrame, AppConfig.getInstance().getJpegQuality());

        WebSocketManager webSocketManager = (WebSocketManager) channel;
        webSocketManager.sendRequest(
          RequestFactory.createDocumentImageCaptureRequest(WebSocketManager.nextId(), webSocketManager.sessionToken,
            sessionState, imageBytes, cropPoints.toCorners()), sessionState);
      }
    } else {
      SessionData currentSession = SessionData.getInstance();
      byte[] imageBytes;
      // Debug mode chooses stored bytes by side: front-side states send the back image bytes,
      // back-side states send the front image bytes, and other states send the raw front image.
      switch (sessionState) {
      case FRONT_SEGMENTATION:
      case FRONT_CLASSIFICATION:
      case FRONT_DOCUMENT_IMAGE_CAPTURE:
      case FRONT_OCR:
        imageBytes = currentSession.backImageBytes;
        break;
      case BACK_SEGMENTATION:
      case BACK_CLASSIFICATION:
      case BACK_DOCUMENT_IMAGE_CAPTURE:
      case BACK_OCR:
        imageBytes = currentSession.frontImageBytes;
        break;
      default:
        imageBytes = currentSession.rawFrontImage;
        break;
      }
      // Here both FRONT_OCR and FRONT_DOCUMENT_IMAGE_CAPTURE select imageCompressor and other
      // non-null states select imageProcessor; a null quadrilateral is sent as null corners.
      Quadrilateral cropPoints2 = sessionState == null ? null :
        SessionState.FRONT_OCR == sessionState || SessionState.FRONT_DOCUMENT_IMAGE_CAPTURE == sessionState ?
          SessionData.getInstance().imageCompressor :
          SessionData.getInstance().imageProcessor;
      WebSocketManager webSocketManager = (WebSocketManager) channel;
      webSocketManager.sendRequest(RequestFactory.createDocumentImageCaptureRequest(WebSocketManager.nextId(),
        webSocketManager.sessionToken, sessionState, imageBytes, null != cropPoints2 ? cropPoints2.toCorners() : null),
        sessionState);
    }
  }

  @Override
  public SessionResponse finish(WebSocketResponse response) {
    // States other than the two capture states leave the event text empty.
    String finishEvent = "";
    if (sessionState != null) {
      switch (sessionState) {
      case FRONT_DOCUMENT_IMAGE_CAPTURE:
        finishEvent = "Front Document Image Capture finished*";
        break;
      case BACK_DOCUMENT_IMAGE_CAPTURE:
        finishEvent = "Back Document Image Capture finished*";
        break;
      default:
        break;
      }
    }
    InsightsLogger.recordEvent(finishEvent);

    return new SessionResponse<>(sessionState, response);
  }
}
