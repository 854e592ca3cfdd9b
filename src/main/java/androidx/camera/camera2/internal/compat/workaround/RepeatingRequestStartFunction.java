/*
 * Acts as a step in a future chain: it captures the device, the session configuration and the
 * surface list up front, and when the previous stage completes it hands them to a session opener.
 * The opener's future becomes the result of this stage.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.b0;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class RepeatingRequestStartFunction implements AsyncFunction {
    public final WaitForRepeatingRequestStart.OpenCaptureSession openCaptureSession;
    public final CameraDevice device;
    public final SessionConfigurationCompat config;
    public final List outputs;

    /**
     * All four values are fixed here, so every later apply call reuses the same device,
     * configuration and surfaces.
     */
    public RepeatingRequestStartFunction(b0 openCaptureSession, CameraDevice cameraDevice, SessionConfigurationCompat sessionConfigurationCompat, List list) {
        this.openCaptureSession = openCaptureSession;
        this.device = cameraDevice;
        this.config = sessionConfigurationCompat;
        this.outputs = list;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object input) {
        List list = (List) input;
        WaitForRepeatingRequestStart.OpenCaptureSession opener = this.openCaptureSession;
        CameraDevice cameraDevice = this.device;
        SessionConfigurationCompat sessionConfiguration = this.config;
        List surfaces = this.outputs;
        // Returns the opener's future unchanged, so the next stage of the chain completes with
        // whatever that future yields.
        return opener.run(cameraDevice, sessionConfiguration, surfaces);
    }
}
