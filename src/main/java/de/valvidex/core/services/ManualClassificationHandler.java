/*
 * Sends a manual classification request for the document the user picked. When the server answers,
 * it turns the single returned classification into front-side classification data in the camera
 * data store. start records the session state and picks an orientation from the stored back frame.
 * finish reuses that state and takes the image size and timestamp from the segmentation step's
 * last result. It uses that timestamp to retain and select the matching images, then stores the
 * front snapshot.
 */
package de.valvidex.core.services;

import androidx.annotation.NonNull;

import de.valvidex.ai.websocket.ClassificationResult;
import de.valvidex.ai.websocket.DocumentOrientation;
import de.valvidex.ai.websocket.ManualClassificationResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.ClassificationData;
import de.valvidex.core.data.ClassificationSnapshot;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageSize;
import de.valvidex.core.dto.DocumentStateData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

import java.util.ArrayList;
import java.util.List;

public class ManualClassificationHandler implements StepHandler {

    @NonNull public CameraDataSource dataStore;
    public NetworkClient networkClient;
    /**
     * finish reads its lastResult for the image size and timestamp; when that is null, a new
     * ImageSize is used instead.
     */
    @NonNull public SegmentationStep resultHolder;
    public DocumentStateData classificationInput;

    /**
     * Stored by start and returned by finish, so start has to run before finish for the response
     * to carry the right state.
     */
    public SessionState state;

    @Override
    public final void start(SessionStateData d) {
        InsightsLogger.recordEvent("Manual Classification started*");

        classificationInput = (DocumentStateData) d;
        state = d.state;
        DocumentOrientation orientation;
        Frame backImageData = SessionData.getInstance().getBackImageData();

        // A back frame rotated by exactly 90 gives DOWN; a missing back frame or any other
        // rotation gives UP.
        if(backImageData!= null && backImageData.rotation == 90)
            orientation = DocumentOrientation.DOWN;
        else
            orientation = DocumentOrientation.UP;

        Thread.currentThread().getId();
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createManualClassificationRequest(WebSocketManager.nextId(), (((WebSocketManager)networkClient).sessionToken),
                        SessionState.FRONT_MANUAL_CLASSIFICATION,
                        classificationInput.data.value,
                classificationInput.data.documentType,
                "",orientation), SessionState.FRONT_MANUAL_CLASSIFICATION);
    }

    @Override
    public final SessionResponse finish(WebSocketResponse response) {
        InsightsLogger.recordEvent("Manual Classification finished*");

        ManualClassificationResponse manualClassificationResponse = (ManualClassificationResponse) response;
        // The server answers with one classification, wrapped in a list because ClassificationData
        // holds a list.
        List<ClassificationResult> classifications = new ArrayList<ClassificationResult>();

        ClassificationResult classification = manualClassificationResponse.getData().getClassification();
        classifications.add(classification);

        ClassificationData finalClassificationData = new ClassificationData();
        finalClassificationData.classifications = classifications;
        finalClassificationData.imageSize = resultHolder.lastResult != null ? resultHolder.lastResult : new ImageSize();
        finalClassificationData.probability = classification.getProbability();

        // Both calls use the same timestamp, so they act on the images tied to the last
        // segmentation result, or on the default ImageSize's timestamp when there was none.
        dataStore.retainImages(finalClassificationData.imageSize.timestamp);
        dataStore.selectImages(finalClassificationData.imageSize.timestamp);
        dataStore.frontSnapshot = new ClassificationSnapshot(finalClassificationData);


        return new SessionResponse<>(state,response);
    }

}
