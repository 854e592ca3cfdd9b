/*
 * Supplies the surface manager through the CameraDeviceSurfaceManager.Provider interface, building
 * a new Camera2DeviceSurfaceManager from the context and the available-camera data on each call.
 */
package androidx.camera.camera2;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

/**
 * Provides {@link Camera2DeviceSurfaceManager}.
 */
public final class Camera2SurfaceManagerProvider
        implements CameraDeviceSurfaceManager.Provider {
    @Override
    public Camera2DeviceSurfaceManager newInstance(
            Context context,
            Object availableCamerasObject,
            Set availableCameraIds) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, availableCamerasObject,
                    availableCameraIds);
        } catch (CameraUnavailableException e) {
            // Wraps the constructor's CameraUnavailableException in InitializationException, so
            // callers of the provider see only the exception type that the interface method
            // declares.
            throw new InitializationException(e);
        }
    }
}
