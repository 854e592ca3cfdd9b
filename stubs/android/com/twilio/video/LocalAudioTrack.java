// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import android.content.Context;

import java.util.UUID;

/** The visitor's microphone track. */
public class LocalAudioTrack extends AudioTrack {
    private boolean released;

    private LocalAudioTrack(boolean enabled) { super(UUID.randomUUID().toString(), enabled); }

    public static LocalAudioTrack create(Context context, boolean enabled) { return new LocalAudioTrack(enabled); }

    public boolean enable(boolean enabled) {
        if (released) return false;
        this.enabled = enabled;
        return true;
    }

    public void release() { released = true; enabled = false; }
}
