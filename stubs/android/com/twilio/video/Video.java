// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import android.content.Context;

public abstract class Video {
    private Video() {}

    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        return new Room(connectOptions, roomListener);
    }
}
