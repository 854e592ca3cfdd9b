/*
 * Carries one camera-availability event as a Runnable, so that an executor can later deliver the
 * camera ID to the availability callback held by the wrapper.
 */
package androidx.camera.camera2.internal.compat;

public final class CameraAvailabilityRunnable implements Runnable {
    public final int code;
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper;
    public final String cameraId;

    public CameraAvailabilityRunnable(CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper, String cameraId, int opCode) {
        this.code = opCode;
        this.wrapper = wrapper;
        this.cameraId = cameraId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.code;
        String str = this.cameraId;
        CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper = this.wrapper;
        // Only code 0 reports the camera as unavailable, and every other code reports it as
        // available, so a code of 1 or 7 both call onCameraAvailable.
        switch (id) {
            case 0:
                availabilityCallbackExecutorWrapper.b.onCameraUnavailable(str);
                return;
            default:
                availabilityCallbackExecutorWrapper.b.onCameraAvailable(str);
                return;
        }
    }
}
