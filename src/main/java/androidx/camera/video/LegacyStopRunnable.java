/*
 * Wraps a VideoCaptureLegacy so that its D() runs later, on whatever thread or executor is given
 * this Runnable.
 */
package androidx.camera.video;

public final class LegacyStopRunnable implements Runnable {
    public final VideoCaptureLegacy videoCapture;

    public LegacyStopRunnable(VideoCaptureLegacy videoCapture) {
        this.videoCapture = videoCapture;
    }

    @Override
    public final void run() {
        VideoCaptureLegacy.Defaults defaults = VideoCaptureLegacy.v;
        this.videoCapture.D();
    }
}
