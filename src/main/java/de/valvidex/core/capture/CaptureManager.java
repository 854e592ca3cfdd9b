package de.valvidex.core.capture;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.ui.IDnowActivity;

/**
 * Owns one CameraCapture and receives its frames. The constructor starts the camera at once, in
 * photo or analysis mode but never in video mode.
 */
public class CaptureManager implements FrameProcessorHolder.Sink {

    public interface CaptureListener {
    }

    public final CameraCapture cameraCapture;
    public final CameraDataSource sessionData;
    public IDnowActivity activity;
    public final Object lock;

    public boolean photoMode, videoMode;

    public final CaptureController settings;

    public SessionState sessionState;

    public CaptureManager(Activity context, @NonNull LifecycleOwner lifecycleOwner, @NonNull PreviewView previewView,
                          CameraDataSource c2VSessionData,
                          boolean photoMode) {
        this.sessionData = c2VSessionData;
        this.photoMode = photoMode;
        this.videoMode = false;
        this.lock = new Object();
        this.settings = new CaptureController();

        this.settings.lensFacing = CameraSelector.LENS_FACING_BACK;

        this.cameraCapture = new CameraCapture(lifecycleOwner, context, previewView, this.settings);
        // The sink is attached before startCamera, so frames from the first bind reach this
        // manager.
        this.cameraCapture.frameConverter = this;
        this.cameraCapture.startCamera(photoMode, false);
    }

    /**
     * Enables either photo or video mode and update the mode accordingly
     */
    public final void updateCaptureMode(boolean photoMode, boolean videoMode) {
        final boolean previousPhotoMode = this.photoMode;
        final boolean previousVideoMode = this.videoMode;
        this.photoMode = photoMode;
        this.videoMode = videoMode;

        CameraCapture client = cameraCapture;

        // When the camera is not active, the mode flags are handed to a full start. Otherwise the
        // existing provider is rebound.
        if (!client.active.get()) {
            client.startCamera(photoMode, videoMode);
            return;
        }

        // bindCameraUseCases reads the camera's own flags, so they must match before rebinding.
        client.photoMode = photoMode;
        client.videoMode = videoMode;

        try {
            final boolean hasBackCamera = client.cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);

            final CaptureController settings = client.settings;

            // switch only to the requested lens if the device has it
            if (hasBackCamera && settings.lensFacing == CameraSelector.LENS_FACING_BACK) {
                client.lensFacing = settings.lensFacing;
            } else if (client.cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) && settings.lensFacing == CameraSelector.LENS_FACING_FRONT) {
                client.lensFacing = settings.lensFacing;
            }

            client.bindCameraUseCases();

        } catch (Exception e) {
            // Errors are printed and not rethrown. The manager's mode fields are restored, so the
            // settings check still reports the requested mode as a change.
            this.photoMode = previousPhotoMode;
            this.videoMode = previousVideoMode;
            e.printStackTrace();
        }
    }


    /**
     * Check for user changes on the view settings.
     *
     * @param lensFacing the requested lens facing
     * @param photoMode true if switched to photo mode
     * @param videoMode true if switched to video mode
     * @return true if any of the input parameters differs from the target
     * view settings
     */
    public final boolean hasSettingsChanged(final int lensFacing, boolean photoMode, boolean videoMode) {
        // Compares against this manager's flags, not the camera's.
        return settings.lensFacing != lensFacing
                || this.photoMode != photoMode
                || this.videoMode != videoMode;
    }
}
