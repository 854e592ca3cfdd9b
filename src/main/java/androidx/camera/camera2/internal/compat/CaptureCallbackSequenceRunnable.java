/*
 * Packs two different camera callbacks that each take an object plus an int: a capture-sequence
 * abort and a device error. The kind code picks which callback run fires, and it also decides how
 * the untyped wrapper and target fields are cast, so whoever constructs it must pair them to
 * match.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class CaptureCallbackSequenceRunnable implements Runnable {
    public final int kind;
    /**
     * This is typed as Object because, depending on kind, it holds either a capture-callback
     * wrapper or a device state-callback wrapper.
     */
    public final Object wrapper;
    public final AutoCloseable target;
    public final int argument;

    public CaptureCallbackSequenceRunnable(Object ref, AutoCloseable target, int arg, int opCode) {
        this.kind = opCode;
        this.wrapper = ref;
        this.target = target;
        this.argument = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.kind;
        int i = this.argument;
        AutoCloseable autoCloseable = this.target;
        // Kind 0 casts to the session types and passes argument as the sequence ID. Any other kind
        // casts to the device types and passes argument as the error code. A wrapper or target of
        // the wrong type throws ClassCastException here.
        switch (id) {
            case 0:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper = (CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper) this.wrapper;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) autoCloseable;
                wrapper.a.onCaptureSequenceAborted(cameraCaptureSession, i);
                return;
            default:
                CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper = (CameraDeviceCompat.StateCallbackExecutorWrapper) this.wrapper;
                CameraDevice cameraDevice = (CameraDevice) autoCloseable;
                stateCallbackExecutorWrapper.a.onError(cameraDevice, i);
                return;
        }
    }
}
