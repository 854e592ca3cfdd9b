/*
 * Answers every SurfaceRequest passed to a() by calling its d() straight away, keeping no state.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestCloser implements VideoOutput {
    @Override  // androidx.camera.video.VideoOutput
    public final void a(SurfaceRequest surfaceRequest) {
        surfaceRequest.d();
    }
}
