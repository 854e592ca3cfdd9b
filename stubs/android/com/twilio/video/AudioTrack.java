// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

public abstract class AudioTrack extends Track {
    AudioTrack(String name, boolean enabled) { super(name, enabled); }
}
