// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tvi.webrtc.VideoSink;

/** A video track: its frames go to every sink added. */
public abstract class VideoTrack extends Track {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String name, boolean enabled) { super(name, enabled); }

    public void addSink(VideoSink sink) { if (!sinks.contains(sink)) sinks.add(sink); }

    public void removeSink(VideoSink sink) { sinks.remove(sink); }

    public List<VideoSink> getSinks() { return sinks; }
}
