// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.VideoSink;

/** A view that shows the frames of the tracks it is added to as a sink. */
public class VideoTextureView extends View implements VideoSink {
    private boolean mirror;
    private VideoScaleType videoScaleType = VideoScaleType.ASPECT_FIT;

    public VideoTextureView(Context context) { super(context); }

    public VideoTextureView(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean getMirror() { return mirror; }

    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public VideoScaleType getVideoScaleType() { return videoScaleType; }

    public void setVideoScaleType(VideoScaleType videoScaleType) { this.videoScaleType = videoScaleType; }
}
