package de.valvidex.core.processing;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.Frame;
import de.valvidex.core.util.Quadrilateral;

/**
 * Follows a document from frame to frame once its region is known, and tells its listeners.
 */
public interface IDnowTrackerInterface {
    int getTargetHeight();

    int getTargetWidth();

    void addOnTrackingListener(IDnowOnTrackingListener listener);

    boolean isTracking();

    void releaseListener();

    void releaseLockedThread();

    void setCurrentState(SessionState state);

    boolean setTarget(Frame input, Quadrilateral target, int preferredW, int preferredH);

    void stopTracking();
}
