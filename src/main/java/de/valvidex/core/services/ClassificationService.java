/*
 * Runs the front or back classification step. start crops the captured frame to the region held in
 * the segmentation handler's lastResult, scales it so its longer side is 900 pixels,
 * JPEG-compresses it and sends a classification request. finish fills the same ClassificationData
 * object and stores a snapshot of it in the image storage. In debug mode start instead sends
 * stored image bytes with stored crop points. finish reuses the state and result saved by start,
 * so the calls must come in that order on one instance.
 */
package de.valvidex.core.services;

import androidx.annotation.Nullable;

import de.valvidex.ai.websocket.ClassificationResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.ClassificationData;
import de.valvidex.core.data.ClassificationSnapshot;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.data.ImageSize;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.Quadrilateral;
import de.valvidex.core.util.AppConfig;

public class ClassificationService implements StepHandler {

  public SegmentationStep handler;
  public CameraDataSource storage;
  public ImageProcessor imageProcessor;
  public NetworkClient channel;
  public SessionState sessionState;
  @Nullable
  public ImageSize imageSize;
  public SessionData sessionData;
  /**
   * Created in start on the non-debug path, where it gets the request id and image size; finish
   * adds the classifications, the top probability and the document options.
   */
  public ClassificationData classificationResult;

  @Override
  public void start(SessionStateData sessionStateData) {
    sessionState = sessionStateData.state;

    String startEvent = "";
    if (sessionState != null) {
      switch (sessionState) {
      case FRONT_CLASSIFICATION:
        startEvent = "Front Classification started*";
        break;
      case BACK_CLASSIFICATION:
        startEvent = "Back Classification started*";
        break;
      default:
        break;
      }
    }
    InsightsLogger.recordEvent(startEvent);

    // Without a segmentation result a fresh ImageSize is used, and the non-debug path below only
    // sends a request when its region is non-null.
    imageSize = handler.lastResult != null ? handler.lastResult : new ImageSize();

    // FRONT_CLASSIFICATION reads the back image data and every other state reads the front image
    // data; a null frame sends no request in either mode.
    Frame frame = sessionState != null && sessionState == SessionState.FRONT_CLASSIFICATION ?
      sessionData.getBackImageData() :
      sessionData.getFrontImageData();

    if (frame != null) {
      if (!AppConfig.getInstance().isDebugMode()) {
        if (imageSize.region != null) {
          Quadrilateral validCropPoints = imageSize.region;
          validCropPoints.validate();
          byte[] frameData = frame.data;
          EncodedFrame encodedFrame = imageProcessor.toEncodedFrame(frame.width, frame.height,
            frameData);

          // The region was measured on an image of targetWidth by targetHeight, so it is scaled to
          // frame pixels; for example, a 1920-wide frame and a 480 target width multiply every x
          // by 4.
          Quadrilateral cropPoints =
            validCropPoints.scaleXY((float) frame.width / imageSize.targetWidth, (float) frame.height / imageSize.targetHeight);

          Quadrilateral normalizedCropPoints = cropPoints.normalize();


          // The crop box is the region's bounding box clamped to the frame. A negative minX
          // becomes 0, and a maxX past frame.width is cut to frame.width, so width and height are
          // measured from the clamped origin.
          int cropX = cropPoints.minX() > 0 ? cropPoints.minX() : 0;
          int cropY = cropPoints.minY() > 0 ? cropPoints.minY() : 0;
          int cropWidth = (cropPoints.maxX() < frame.width ? cropPoints.maxX() : frame.width) - cropX;
          int cropHeight = (cropPoints.maxY() < frame.height ? cropPoints.maxY() : frame.height) - cropY;


          EncodedFrame croppedFrame = ImageProcessor.crop(encodedFrame, cropX, cropY, cropWidth, cropHeight);

          // The longer side of the crop is scaled to 900 pixels, keeping the aspect ratio
          float aspectRatio = cropWidth / (float) cropHeight;
          int scaleWidth = 900;
          int scaleHeight;
          // For a 1200 by 800 crop the ratio is 1.5, giving 900 by 600; for a 600 by 1000 crop the
          // ratio is 0.6, giving 540 by 900.
          if (cropWidth < cropHeight) {
            scaleWidth = Math.round(aspectRatio * 900);
            scaleHeight = 900;
          } else {
            scaleHeight = Math.round(900 / aspectRatio);
          }
          // The corners from normalize() are rescaled by the same width and height factors as the
          // resized crop image.
          Quadrilateral scaledCropPoints =
            normalizedCropPoints.scaleXY(scaleWidth / (float) cropWidth, scaleHeight / (float) cropHeight);


          byte[] imageBytes = ImageProcessor.compress(imageProcessor.resize(croppedFrame, scaleWidth, scaleHeight),
            AppConfig.getInstance().getJpegQuality());

          classificationResult = new ClassificationData();
          classificationResult.imageSize = imageSize;
          WebSocketManager webSocketManager = (WebSocketManager) channel;
          classificationResult.requestId = WebSocketManager.nextId();
          webSocketManager.sendRequest(
            RequestFactory.createClassificationRequest(classificationResult.requestId, imageBytes,
              webSocketManager.sessionToken, sessionState, scaledCropPoints.toCorners()), sessionState);
        }
      } else {
        Quadrilateral cropPoints;

        // In debug mode the front state takes the imageCompressor quadrilateral and other states
        // take imageProcessor; a null quadrilateral is sent as null corners.
        if (sessionState != null && sessionState == SessionState.FRONT_CLASSIFICATION) {
          cropPoints = SessionData.getInstance().imageCompressor;
        } else {
          cropPoints = SessionData.getInstance().imageProcessor;
        }

        SessionState usedState = sessionState;

        // Stored image bytes for this state are fetched at a fixed quality of 50 instead of the
        // configured JPEG quality.
        byte[] imageBytes = SessionData.getInstance().getImageBytes(sessionState, 50);

        WebSocketManager webSocketManager = (WebSocketManager) channel;
        webSocketManager.sendRequest(
          RequestFactory.createClassificationRequest(WebSocketManager.nextId(), imageBytes, webSocketManager.sessionToken,
            usedState, cropPoints != null ? cropPoints.toCorners() : null), usedState);
      }
    }
  }

  @Override
  public SessionResponse finish(WebSocketResponse response) {
    String finishEvent = "";
    if (sessionState != null) {
      switch (sessionState) {
      case FRONT_CLASSIFICATION:
        finishEvent = "Front Classification finished*";
        break;
      case BACK_CLASSIFICATION:
        finishEvent = "Back Classification finished*";
        break;
      default:
        break;
      }
    }
    InsightsLogger.recordEvent(finishEvent);

    // The response is cast to ClassificationResponse, so finish must only receive replies to a
    // classification request.
    ClassificationResponse data = (ClassificationResponse) response;

    // Only the first classification supplies the probability; a null or empty list leaves the
    // result's classifications and probability untouched.
    if (data.getData().getClassifications() != null && data.getData().getClassifications().size() > 0) {
      classificationResult.classifications = data.getData().getClassifications();
      classificationResult.probability = data.getData().getClassifications()
        .get(0)
        .getProbability();

      classificationResult.classifications.get(0)
        .toString();

      double probability = classificationResult.probability;
      String classification = classificationResult.classifications.get(0)
        .getClassification();

      // The images tied to the ImageSize id are selected and retained in storage. The snapshot
      // becomes the front snapshot for the front and front sub-classification states, or the back
      // snapshot for the back ones; other states store none.
      if (classificationResult.imageSize != null) {
        long imagesId = classificationResult.imageSize.id;
        storage.selectImages(imagesId);
        storage.retainImages(classificationResult.imageSize.id);
        ClassificationSnapshot snapshot =
          new ClassificationSnapshot(classificationResult);
        if (sessionState != null && sessionState == SessionState.FRONT_CLASSIFICATION
          || sessionState != null && sessionState == SessionState.FRONT_SUB_CLASSIFICATION) {
          storage.frontSnapshot = snapshot;
        } else if (sessionState != null && sessionState == SessionState.BACK_CLASSIFICATION
          || sessionState != null && sessionState == SessionState.BACK_SUB_CLASSIFICATION) {
          storage.backSnapshot = snapshot;
        }
      }
    }

    // Document options are copied even when no classifications arrived.
    if (data.getData().getDocumentOptions() != null) {
      classificationResult.documentOptions = data.getData().getDocumentOptions();
    }

    return new SessionResponse<>(sessionState, response);
  }
}
