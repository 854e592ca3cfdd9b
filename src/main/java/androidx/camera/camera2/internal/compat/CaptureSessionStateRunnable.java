/*
 * Packages one capture-session state change as a Runnable, holding the session and a code, so that
 * an executor can later call the matching method on the state callback held by the wrapper.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionStateRunnable implements Runnable {
    public final int code;
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;

    public CaptureSessionStateRunnable(CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper, CameraCaptureSession session, int opCode) {
        this.code = opCode;
        this.wrapper = wrapper;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.code;
        CameraCaptureSession cameraCaptureSession = this.session;
        CameraCaptureSessionCompat.StateCallbackExecutorWrapper executorWrapper = this.wrapper;
        // The codes are 0 for configured, 1 for closed, 2 for capture queue empty, 3 for active
        // and 4 for configure failed. Any other value, such as 5, calls onReady. Only the
        // queue-empty case goes through the ApiCompat.Api26Impl helper instead of calling the
        // callback directly.
        switch (id) {
            case 0:
                executorWrapper.a.onConfigured(cameraCaptureSession);
                return;
            case 1:
                executorWrapper.a.onClosed(cameraCaptureSession);
                return;
            case 2:
                ApiCompat.Api26Impl.onCaptureQueueEmpty(executorWrapper.a, cameraCaptureSession);
                return;
            case 3:
                executorWrapper.a.onActive(cameraCaptureSession);
                return;
            case 4:
                executorWrapper.a.onConfigureFailed(cameraCaptureSession);
                return;
            default:
                executorWrapper.a.onReady(cameraCaptureSession);
                return;
        }
    }
}
