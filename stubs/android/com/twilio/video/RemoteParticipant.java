// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

/** Another member of the room (the operator). */
public class RemoteParticipant {
    /**
     * Holds an identity, two publication lists that start empty and are returned as the live
     * lists, and one listener. This stub itself fires no listener callback, while in the Twilio
     * SDK the participant calls these methods as the remote side publishes, subscribes and toggles
     * tracks.
     */
    private final String identity;
    private final List<RemoteVideoTrackPublication> remoteVideoTracks = new ArrayList<>();
    private final List<RemoteAudioTrackPublication> remoteAudioTracks = new ArrayList<>();
    private Listener listener;

    public RemoteParticipant(String identity) { this.identity = identity; }

    public String getIdentity() { return identity; }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() { return remoteVideoTracks; }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() { return remoteAudioTracks; }

    public void setListener(Listener listener) { this.listener = listener; }

    public Listener getListener() { return listener; }

    public interface Listener {
        void onAudioTrackPublished(RemoteParticipant p, RemoteAudioTrackPublication publication);
        void onAudioTrackUnpublished(RemoteParticipant p, RemoteAudioTrackPublication publication);
        void onAudioTrackSubscribed(RemoteParticipant p, RemoteAudioTrackPublication publication, RemoteAudioTrack track);
        void onAudioTrackSubscriptionFailed(RemoteParticipant p, RemoteAudioTrackPublication publication, TwilioException e);
        void onAudioTrackUnsubscribed(RemoteParticipant p, RemoteAudioTrackPublication publication, RemoteAudioTrack track);
        void onAudioTrackEnabled(RemoteParticipant p, RemoteAudioTrackPublication publication);
        void onAudioTrackDisabled(RemoteParticipant p, RemoteAudioTrackPublication publication);
        void onVideoTrackPublished(RemoteParticipant p, RemoteVideoTrackPublication publication);
        void onVideoTrackUnpublished(RemoteParticipant p, RemoteVideoTrackPublication publication);
        void onVideoTrackSubscribed(RemoteParticipant p, RemoteVideoTrackPublication publication, RemoteVideoTrack track);
        void onVideoTrackSubscriptionFailed(RemoteParticipant p, RemoteVideoTrackPublication publication, TwilioException e);
        void onVideoTrackUnsubscribed(RemoteParticipant p, RemoteVideoTrackPublication publication, RemoteVideoTrack track);
        void onVideoTrackEnabled(RemoteParticipant p, RemoteVideoTrackPublication publication);
        void onVideoTrackDisabled(RemoteParticipant p, RemoteVideoTrackPublication publication);
        void onDataTrackPublished(RemoteParticipant p, RemoteDataTrackPublication publication);
        void onDataTrackUnpublished(RemoteParticipant p, RemoteDataTrackPublication publication);
        void onDataTrackSubscribed(RemoteParticipant p, RemoteDataTrackPublication publication, RemoteDataTrack track);
        void onDataTrackSubscriptionFailed(RemoteParticipant p, RemoteDataTrackPublication publication, TwilioException e);
        void onDataTrackUnsubscribed(RemoteParticipant p, RemoteDataTrackPublication publication, RemoteDataTrack track);
    }
}
