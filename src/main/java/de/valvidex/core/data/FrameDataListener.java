package de.valvidex.core.data;

/**
 * Sees every processed and original frame pair as the camera delivers it.
 */
public interface FrameDataListener {
    void onSecurityFrameAvailable(Frame frame, Frame previousFrame);
}
