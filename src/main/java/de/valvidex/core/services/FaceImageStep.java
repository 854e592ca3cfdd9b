/*
 * Captures the newest camera frame, halves its size, compresses it and sends it as a face image
 * verification request over the web socket. start sends the look-left request when the session
 * state is FACE_LOOKLEFT_IMAGE_VERIFICATION and the right-face request for every other state, null
 * included. captureFaceImage supplies the bytes, and when no frame is available nothing is sent.
 */
package de.valvidex.core.services;

import androidx.annotation.Nullable;

import de.valvidex.ai.websocket.LivenessDetectionResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

public class FaceImageStep extends AbstractRequestHandler<LivenessDetectionResponse> {
    /**
     * The constructor sets neither this field nor imageProcessor, so both must be assigned before
     * start runs, or captureFaceImage throws a NullPointerException.
     */
    public CameraDataSource frames;
    public ImageProcessor imageProcessor;

    public FaceImageStep(NetworkClient network) {
        super(network);
    }

    @Override
    public final void start(SessionStateData data) {
        state = data.state;
        NetworkClient transport = this.networkClient;
        // equals is called on the state, so a null state skips this branch and takes the
        // right-face path below.
        if (state != null && state.equals(SessionState.FACE_LOOKLEFT_IMAGE_VERIFICATION)) {
            byte[] imageData = captureFaceImage();
            if (imageData != null) {
                SessionState currentState = this.state;
                // The network client must be a WebSocketManager; any other NetworkClient makes
                // this cast throw ClassCastException.
                WebSocketManager transManager = (WebSocketManager) transport;
                int tmpId = WebSocketManager.nextId();
                String sessionToken = transManager.sessionToken;
                transManager.sendRequest(RequestFactory.createLookLeftFaceImageVerificationRequest(tmpId, sessionToken, currentState, imageData), currentState);
            }
        } else {
            byte[] imageData = captureFaceImage();
            if (imageData != null) {
                SessionState currentState = this.state;
                WebSocketManager transManager = (WebSocketManager) transport;
                int tmpId = WebSocketManager.nextId();
                String sessionToken = transManager.sessionToken;
                transManager.sendRequest(RequestFactory.createRightFaceImageVerificationRequest(tmpId, sessionToken, currentState, imageData), currentState);
            }
        }
    }

    @Nullable
    public final byte[] captureFaceImage() {
        Frame frame = frames.getLatestFrame(false);
        if (frame != null) {
            ImageProcessor processor = imageProcessor;
            byte[] yuv = frame.data;
            int width = frame.width;
            int height = frame.height;

            EncodedFrame encodedFrame = processor.toEncodedFrame(width, height,  yuv);

            // half resolution
            EncodedFrame scaled = processor.resize(encodedFrame, width / 2, height / 2);
            return ImageProcessor.compress(scaled, 100);
        }
        return null;
    }
}
