// Stand-in for the Twilio Video SDK (com.twilio:video-android needs Twilio Cloud and native WebRTC, which
// a JVM host cannot run): only the members the quavitro SDK calls, written from its callers.
package tvi.webrtc;

/** A source of frames for a local video track (a camera). */
public interface VideoCapturer {
}
