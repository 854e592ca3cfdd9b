// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

public class RemoteAudioTrackPublication {
    private final RemoteAudioTrack remoteAudioTrack;

    public RemoteAudioTrackPublication(RemoteAudioTrack remoteAudioTrack) { this.remoteAudioTrack = remoteAudioTrack; }

    public boolean isTrackSubscribed() { return remoteAudioTrack != null; }

    public RemoteAudioTrack getRemoteAudioTrack() { return remoteAudioTrack; }
}
