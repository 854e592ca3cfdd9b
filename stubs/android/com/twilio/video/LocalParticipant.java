// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The visitor in the room, with the tracks it publishes. */
public class LocalParticipant {
    private final List<LocalVideoTrack> localVideoTracks = new CopyOnWriteArrayList<>();
    private final List<LocalAudioTrack> localAudioTracks = new CopyOnWriteArrayList<>();

    public List<LocalVideoTrack> getLocalVideoTracks() { return localVideoTracks; }

    public List<LocalAudioTrack> getLocalAudioTracks() { return localAudioTracks; }

    public boolean publishTrack(LocalVideoTrack track) {
        if (localVideoTracks.contains(track)) return false;
        return localVideoTracks.add(track);
    }

    public boolean publishTrack(LocalAudioTrack track) {
        if (localAudioTracks.contains(track)) return false;
        return localAudioTracks.add(track);
    }

    public boolean unpublishTrack(LocalVideoTrack track) { return localVideoTracks.remove(track); }

    public boolean unpublishTrack(LocalAudioTrack track) { return localAudioTracks.remove(track); }
}
