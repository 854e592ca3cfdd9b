/*
 * Holds an API 29 audio recording callback and a flag, and when run passes that flag to a() on the
 * j field of the callback's enclosing AudioSource.
 */
package androidx.camera.video.internal;

public final class AudioRecordingCallbackTask implements Runnable {
    public final AudioSource.AudioRecordingApi29Callback callback;
    public final boolean enabled;

    public AudioRecordingCallbackTask(AudioSource.AudioRecordingApi29Callback audioRecordingApi29Callback, boolean enabled) {
        this.callback = audioRecordingApi29Callback;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        AudioSource.AudioRecordingApi29Callback audioRecordingApi29Callback = this.callback;
        boolean enabled = this.enabled;
        audioRecordingApi29Callback.this$0.j.a(enabled);
    }
}
