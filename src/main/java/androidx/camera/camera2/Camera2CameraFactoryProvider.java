/*
 * Supplies the camera factory through the CameraFactory.Provider interface, so a caller holding
 * only the provider gets a new Camera2CameraFactory, built from the given context, thread settings
 * and camera selector.
 */
package androidx.camera.camera2;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

/**
 * Provides {@link Camera2CameraFactory}.
 */
public final class Camera2CameraFactoryProvider implements CameraFactory.Provider {

    @Override
    public Camera2CameraFactory newInstance(
            Context context,
            CameraThreadConfig threadConfig,
            CameraSelector availableCamerasLimiter) throws InitializationException {
        // Each call builds a separate factory, and nothing is cached between calls.
        return new Camera2CameraFactory(context, threadConfig, availableCamerasLimiter);
    }
}
