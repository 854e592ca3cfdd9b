package de.valvidex.core.processing;

import androidx.annotation.Keep;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.FrameCallback;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.FrameDataListener;
import de.valvidex.core.util.Quadrilateral;
import de.valvidex.core.util.InsightsLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks a quadrilateral across camera frames using a native tracker.
 */
public class IDnowTracker implements Runnable, IDnowTrackerInterface, FrameDataListener, FrameCallback {

    private static final String TAG = "IDnowTracker";

    private CameraDataSource mDataCenter; //!< Data Manager

    /**
     * Read and written only under lock.
     */
    private boolean tracking;            //!< Tracking Flag
    private boolean busy;
    private final List<IDnowOnTrackingListener> listeners; //!< Observer List

    private final Object lock;             //!< Thread Lock
    private final Object lockListeners;

    private int targetWidth;               //!< Tracking Frame Width and Height
    private int targetHeight;              //!< Tracking Frame Width and Height

    private long mCurrentImageId;          //!< Current Frame Id

    private SessionState currentState;

    /**
     * Native tracker handle. It stays 0 when the native library failed to load, and every native
     * call below catches UnsatisfiedLinkError.
     */
    private long handle;

    // KEEP consistent with OpenCV CV_8U type definition
    private static final int CV_8U = 0;

    /**
     * return the target height
     * @return int
     */
    @Override
    public int getTargetHeight() {
        return targetHeight;
    }

    /**
     * return the target width
     * @return int
     */
    @Override
    public int getTargetWidth() {
        return targetWidth;
    }

    @Keep
    private native long newTracker();

    @Keep
    private native boolean setTarget(long handler, int width, int height, byte[] buf, int format, float[] corner, int targetWidth, int targetHeight);

    @Keep
    private native IDnowTrackingResult track(long handler, int width, int height, byte[] buf, int format);

    public IDnowTracker(CameraDataSource datacenter){
        tracking = false;
        busy = false;
        mDataCenter = datacenter;

        listeners = new ArrayList<>();
        lock = new Object();
        lockListeners = new Object();

        try {
            // A missing native library does not stop construction. The handle stays 0 and an event
            // is recorded instead.
            handle = newTracker();
        } catch (UnsatisfiedLinkError e) {
            InsightsLogger.recordEvent("IDnowTracker - tracking SO library file not found - continue without tracking");
        }
    }

    /**
     * Tracks the given frame with the native tracker
     *
     * @param input current frame
     * @return the tracking result
     */
    private IDnowTrackingResult track(Frame input){
        // Frame data is passed as 8-bit single-channel (CV_8U). input must not be null.
        return track(handle, input.width, input.height, input.data, CV_8U);
    }

    /**
     * Track the previous frame and notify all the observers with the current image data and the
     * tracking result
     */
    private void tryTrack(Frame image, Frame previousImage){

        //Check to see if the tracker is busy
        boolean dontBusy;
        // Same test-and-set as above: a frame that arrives while a track is running is skipped.
        synchronized (lock){
            dontBusy = !busy;
            if(dontBusy)
                busy = true;
        }

        if(dontBusy) {
            IDnowTrackingResult result = null;

            //need to use the previous image
            synchronized (lock) {
                try {
                    // Tracks the previous frame, not the current one. Listeners get the current
                    // image paired with this result. Running under the lock keeps this call from
                    // overlapping setTarget on the same handle.
                    result = track(previousImage);
                } catch (UnsatisfiedLinkError e) {
                    // The result stays null here, and listeners receive null.
                    InsightsLogger.recordEvent("IDnowTracker - tracking SO library file not found - continue without tracking");
                }
                busy = false;
            }

            // Tell the listener there's a new result
            synchronized (lockListeners) {
                // Let the data center release the current frame
                mDataCenter.releaseFrame(image.id);

                if(listeners!=null) {
                    for (int i = 0; i < listeners.size(); ++i) {
                        IDnowOnTrackingListener listener = listeners.get(i);
                        listener.onTracking(image, result);
                    }
                }
            }
        }
    }

    /**
     * Register the observer
     * @param listener
     */
    @Override
    public void addOnTrackingListener(IDnowOnTrackingListener listener) {
        // Duplicates are allowed, so a listener added twice is notified twice.
        synchronized (lockListeners) {
            if (listeners != null) {
                listeners.add(listener);
            }
        }
    }

    /**
     * If tracking is active start to track the frames!
     */
    @Override
    public void dataCenterNotify() {
        // In FRONT_SECURITY_FEATURE, frames arrive through onSecurityFrameAvailable instead, so
        // this path does nothing.
        if(isTracking() && currentState!=SessionState.FRONT_SECURITY_FEATURE){
            Frame image;
            Frame previousImage;
            previousImage = mDataCenter.getPreviousFrame(false);
            image = mDataCenter.getLatestFrame(true);
            if(image!=null){
                mCurrentImageId = image.id;
                tryTrack(image, previousImage);
            }
        }
    }

    /**
     * Returns if the class is tracking frames
     * @return
     */
    @Override
    public boolean isTracking() {
        // Reading under the lock makes updates from setTarget and stopTracking on other threads
        // visible here.
        synchronized (lock) {
            return tracking;
        }
    }

    @Override
    public void onSecurityFrameAvailable(Frame frame, Frame previousFrame) {
        // Runs only in FRONT_SECURITY_FEATURE, the inverse of dataCenterNotify's check. There is
        // no busy check; calls are serialised only by the lock.
        if(isTracking() && currentState == SessionState.FRONT_SECURITY_FEATURE){
            if(frame!=null) {
                mCurrentImageId = frame.id;
                IDnowTrackingResult mResult = null;
                synchronized (lock) {
                    try {
                        mResult = track(previousFrame);
                    } catch (UnsatisfiedLinkError e) {
                        InsightsLogger.recordEvent("IDnowTracker - tracking SO library file not found - continue without tracking");
                    }
                }

                synchronized (lockListeners) {
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); ++i) {
                            IDnowOnTrackingListener listener = listeners.get(i);
                            listener.onTracking(frame, mResult);
                        }
                    }
                }
            }
        }
    }

    /**
     * Remove all the listeners
     */
    @Override
    public void releaseListener() {
        synchronized (lockListeners) {
            // Until listeners are added again, results reach no one.
            listeners.clear();
        }
    }

    /**
     * Release the thread if it was being locked
     */
    @Override
    public void releaseLockedThread() {
        synchronized (lock){
            lock.notifyAll();
        }
    }

    @Override
    public void run() {

    }


    /**
     * Update tracking state
     * @param state
     */
    @Override
    public void setCurrentState(SessionState state) {
        // Decides whether dataCenterNotify or onSecurityFrameAvailable handles incoming frames.
        currentState = state;
    }

    /**
     * Sets a new tracking target from the given frame and corners.
     *
     * @param input      current frame
     * @param target     the target for tracking (from the previous frames)
     * @param preferredW
     * @param preferredH
     * @return true to indicate the frame is accepted
     */
    @Override
    public boolean setTarget(Frame input, Quadrilateral target, int preferredW, int preferredH) {
        // If the native library is missing, accept stays true, so tracking starts at the requested
        // size without a native target.
        boolean accept = true;

        synchronized (lock) {
            try {
                // The corner coordinates go to the native tracker together with the preferred
                // tracking size.
                accept = setTarget(handle, input.width, input.height, input.data, CV_8U, target.corners, preferredW, preferredH);
            } catch (UnsatisfiedLinkError e) {
                InsightsLogger.recordEvent("IDnowTracker - tracking SO library file not found - continue without tracking");
            }

            // The size and flag change only on acceptance. A rejected frame keeps the previous
            // target size and tracking state.
            if (accept) {
                targetWidth = preferredW;
                targetHeight = preferredH;
                tracking = true;
            }
        }
        return accept;
    }

    /**
     * Stop tracking all the new frames
     */
    @Override
    public void stopTracking() {
        synchronized (lock) {
            tracking = false;
        }
    }

}
