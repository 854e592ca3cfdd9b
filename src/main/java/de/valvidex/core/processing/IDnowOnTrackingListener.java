package de.valvidex.core.processing;

import de.valvidex.core.data.Frame;

/**
 * Told of each tracked frame and where the document was found in it (null when not tracked).
 */
public interface IDnowOnTrackingListener {
    void onTracking(Frame frame, IDnowTrackingResult result);
}
