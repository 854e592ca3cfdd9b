// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video room. With no Twilio Cloud to reach, it connects at once on this device, holding the
 * tracks the visitor publishes; remote participants are those that join it.
 */
public class Room {
    public enum State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    private final String name;
    private final Listener listener;
    private final LocalParticipant localParticipant = new LocalParticipant();
    private final List<RemoteParticipant> remoteParticipants = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.CONNECTING;

    Room(ConnectOptions options, Listener listener) {
        this.name = options.getRoomName();
        this.listener = listener;
        for (LocalAudioTrack track : options.getAudioTracks()) localParticipant.publishTrack(track);
        for (LocalVideoTrack track : options.getVideoTracks()) localParticipant.publishTrack(track);
        handler.post(() -> {
            if (state != State.CONNECTING) return;
            state = State.CONNECTED;
            listener.onConnected(this);
        });
    }

    public String getName() { return name; }

    public State getState() { return state; }

    public LocalParticipant getLocalParticipant() { return state == State.CONNECTED ? localParticipant : null; }

    public List<RemoteParticipant> getRemoteParticipants() { return remoteParticipants; }

    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        state = State.DISCONNECTED;
        remoteParticipants.clear();
        handler.post(() -> listener.onDisconnected(this, null));
    }

    public interface Listener {
        void onConnected(Room room);
        void onConnectFailure(Room room, TwilioException twilioException);
        void onReconnecting(Room room, TwilioException twilioException);
        void onReconnected(Room room);
        void onDisconnected(Room room, TwilioException twilioException);
        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);
        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);
        void onRecordingStarted(Room room);
        void onRecordingStopped(Room room);
    }
}
