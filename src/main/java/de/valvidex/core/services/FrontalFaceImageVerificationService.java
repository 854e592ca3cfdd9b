package de.valvidex.core.services;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import de.valvidex.ai.websocket.FrontalFaceImageVerificationResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.dto.BooleanStateData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

/**
 * The Service which handles the Frontal Face Image Verification step.
 * Responsible for the data preparation sending the face image to the server.
 * The image verification session state is dispatched here from the main session dispatcher.
 *
 */
public class FrontalFaceImageVerificationService extends AbstractRequestHandler<FrontalFaceImageVerificationResponse>{

    /**
     * Whether to use stored back image rather than a live frame.
     */
    public boolean useStoredImage;
    /**
     * The frame data source used for capturing the images from the camera.
     */
    @NonNull public CameraDataSource frameSource;
    /**
     * The image processor used to process the image.
     */
    @NonNull public ImageProcessor imageProcessor;

    /**
     * The Service is initialized with a Network Client.
     * @param channel the {@link #networkClient}
     */
    public FrontalFaceImageVerificationService(NetworkClient channel) {
        super(channel);
    }

    /**
     * {@inheritDoc}
     * Creates the frontal face image verification request based on SessionStateData object.
     * Sends the request to the server.
     * @param data dto object containing the state and the state-specific data
     */
    @Override
    public final void start(SessionStateData data) {
        InsightsLogger.recordEvent("Frontal Image Verification started*");
        BooleanStateData.BooleanData booleanData = null;
        // Only a BooleanStateData carries the stored-image switch. For any other data, the
        // useStoredImage value left by an earlier start() is kept.
        if (data instanceof BooleanStateData) {
            BooleanStateData booleanStateData = (BooleanStateData) data;
            state = booleanStateData.state;
            booleanData = (BooleanStateData.BooleanData) booleanStateData.data;
            useStoredImage = booleanData.enabled;
        } else {
            state = data.state;
        }

        // Stays null when there is no stored back image or no camera frame. In that case no
        // request is sent.
        byte[] imageData = null;
        if (useStoredImage) {
            imageData = SessionData.getInstance().rawBackImage;
        } else {
            Frame frame = frameSource.getFrame(false);
            if (frame != null) {
                byte[] raw = frame.data;
                int width = frame.width;
                int height = frame.height;
                EncodedFrame bitmap = imageProcessor.toEncodedFrame(width, height, raw);
                // Halves both sides with integer division. For example, 1280x720 becomes 640x360,
                // and an odd width of 1279 becomes 639.
                EncodedFrame imageBitmap = imageProcessor.resize(bitmap, width / 2, height / 2);
                // Quality 100 keeps the most detail at the cost of a larger payload.
                imageData = ImageProcessor.compress(imageBitmap, 100);
            }
        }
        if (imageData != null) {
            // The cast requires networkClient to be a WebSocketManager, which is how
            // SessionDispatcher constructs this service.
            WebSocketManager webSocketManager = (WebSocketManager) networkClient;
            webSocketManager.sendRequest(RequestFactory.createFrontalFaceImageVerificationRequest(WebSocketManager.nextId(), webSocketManager.sessionToken, state, imageData), state);
        }
    }

    /**
     * {@inheritDoc}
     * Creates a session response object for the next step to be processed.
     * @return the session respons object to be dispatched in another step
     */
    @Override
    public final SessionResponse<FrontalFaceImageVerificationResponse> finish(WebSocketResponse response) {
        InsightsLogger.recordEvent("Frontal Image Verification finished*");
        // Reports the state recorded in start(), so start() must run before the response is
        // labelled with this step.
        return new SessionResponse<FrontalFaceImageVerificationResponse>(state, response);
    }
}
