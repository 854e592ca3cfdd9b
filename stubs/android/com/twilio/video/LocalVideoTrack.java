// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import android.content.Context;

import java.util.UUID;

import tvi.webrtc.VideoCapturer;

/** The visitor's camera track. */
public class LocalVideoTrack extends VideoTrack {
    private final VideoCapturer videoCapturer;
    private boolean released;

    private LocalVideoTrack(boolean enabled, VideoCapturer videoCapturer) {
        super(UUID.randomUUID().toString(), enabled);
        this.videoCapturer = videoCapturer;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled, videoCapturer);
    }

    public VideoCapturer getVideoCapturer() { return videoCapturer; }

    public boolean enable(boolean enabled) {
        if (released) return false;
        this.enabled = enabled;
        return true;
    }

    public void release() { released = true; enabled = false; }
}
