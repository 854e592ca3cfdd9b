/*
 * Defers a lost-buffer notification as a Runnable, holding the session, request, target surface
 * and frame number until an executor runs it and forwards them to the wrapper's capture callback.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CaptureBufferLostRunnable implements Runnable {
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long frameNumber;

    public CaptureBufferLostRunnable(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper, CameraCaptureSession session, CaptureRequest request, Surface surface, long frameNumber) {
        this.wrapper = wrapper;
        this.session = session;
        this.request = request;
        this.surface = surface;
        this.frameNumber = frameNumber;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The call goes through the ApiCompat.Api24Impl helper with the callback that the wrapper
        // holds, and it passes the four captured values in constructor order.
        ApiCompat.Api24Impl.onCaptureBufferLost(this.wrapper.a, this.session, this.request, this.surface, this.frameNumber);
    }
}
