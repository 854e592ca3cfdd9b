/*
 * Runs either a start (kind 0) or a release (any other kind) of an AudioSource, with the action
 * chosen by the ordinal of its InternalState field f.
 */
package androidx.camera.video.internal;

import android.os.Build;

import androidx.camera.video.internal.compat.Api29Impl;

public final class AudioSourceTask implements Runnable {
    public final int kind;
    public final AudioSource audioSource;

    public AudioSourceTask(AudioSource audioSource, int i) {
        this.kind = i;
        this.audioSource = audioSource;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AudioSource audioSource = this.audioSource;
        switch (i) {
            case 0:
                // Start acts only from ordinal 0, moving to STARTED before calling e(). Ordinal 2
                // throws because the recorder is released, and any other ordinal returns
                // unchanged.
                int ordinal = audioSource.f.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        throw new IllegalStateException("AudioRecorder is released");
                    }
                } else {
                    audioSource.c(AudioSource.InternalState.STARTED);
                    audioSource.e();
                }
                return;
            default:
                int ordinal2 = audioSource.f.ordinal();
                // Release runs only from ordinal 0 or 1. It calls b(null), also calls Api29Impl.c
                // on API 29 and up, releases d, calls d(), and sets RELEASED last; other ordinals
                // do nothing.
                if (ordinal2 == 0 || ordinal2 == 1) {
                    audioSource.b(null);
                    if (Build.VERSION.SDK_INT >= 29) {
                        Api29Impl.c(audioSource.d, audioSource.b);
                    }
                    audioSource.d.release();
                    audioSource.d();
                    audioSource.c(AudioSource.InternalState.RELEASED);
                    return;
                }
                return;
        }
    }
}
