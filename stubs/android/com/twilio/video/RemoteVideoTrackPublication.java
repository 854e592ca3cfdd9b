// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

public class RemoteVideoTrackPublication {
    private final RemoteVideoTrack remoteVideoTrack;

    public RemoteVideoTrackPublication(RemoteVideoTrack remoteVideoTrack) { this.remoteVideoTrack = remoteVideoTrack; }

    public boolean isTrackSubscribed() { return remoteVideoTrack != null; }

    public RemoteVideoTrack getRemoteVideoTrack() { return remoteVideoTrack; }
}
