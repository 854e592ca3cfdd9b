package de.valvidex.core.data;

/**
 * Told by the camera data source when new frames are stored.
 */
public interface FrameCallback {
    void dataCenterNotify();
}
