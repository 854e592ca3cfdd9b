// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

/** A media track that can be switched on and off. */
public abstract class Track {
    private final String name;
    boolean enabled;

    Track(String name, boolean enabled) { this.name = name; this.enabled = enabled; }

    public String getName() { return name; }

    public boolean isEnabled() { return enabled; }
}
