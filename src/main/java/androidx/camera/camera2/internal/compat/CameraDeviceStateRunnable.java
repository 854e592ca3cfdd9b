/*
 * Packages one camera-device state change as a Runnable, so that an executor can later deliver the
 * device to the state callback held by the wrapper, with the int code choosing which callback
 * method runs.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceStateRunnable implements Runnable {
    public final int code;
    public final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraDevice device;

    public CameraDeviceStateRunnable(CameraDeviceCompat.StateCallbackExecutorWrapper wrapper, CameraDevice device, int opCode) {
        this.code = opCode;
        this.wrapper = wrapper;
        this.device = device;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.code;
        CameraDevice cameraDevice = this.device;
        CameraDeviceCompat.StateCallbackExecutorWrapper executorWrapper = this.wrapper;
        // Code 0 maps to onClosed and code 1 maps to onDisconnected. Any other value, not just 2,
        // calls onOpened.
        switch (id) {
            case 0:
                executorWrapper.a.onClosed(cameraDevice);
                return;
            case 1:
                executorWrapper.a.onDisconnected(cameraDevice);
                return;
            default:
                executorWrapper.a.onOpened(cameraDevice);
                return;
        }
    }
}
