package de.valvidex.core.processing;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.FrameCallback;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.FrameDataListener;
import de.valvidex.core.util.Quadrilateral;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to simulate the process of tracking.
 */
public class IDnowFakeTracker implements IDnowTrackerInterface, FrameDataListener, FrameCallback {

    private CameraDataSource mDataCenter; //!< Data Manager
    private long mCurrentImageId;          //!< Current Frame Id

    private boolean isTracking;            //!< Tracking Flag
    /**
     * Set while a result is being produced. Frames that arrive meanwhile are dropped, not queued.
     */
    private boolean busy;
    private List<IDnowOnTrackingListener> listeners; //!< Observer List

    private final Object lock;             //!< Thread Lock
    /**
     * Held while listeners are notified.
     */
    private final Object lockListeners;

    /**
     * Constructor of the tracker
     * @param datacenter
     */
    public IDnowFakeTracker(CameraDataSource datacenter){
        listeners = new ArrayList<>();
        isTracking = false;
        busy = false;
        mDataCenter = datacenter;
        lock = new Object();
        lockListeners = new Object();
    }

    /**
     * Returns a fake tracking homography
     * @return
     */
    private IDnowTrackingResult generateTrackingResult() {
        long timestamp = System.currentTimeMillis();
        // The normal homography would be [1,0,0][0,1,0][0,0,1]
        float[] homography = {10f, 100f, 100f, 10f, 10f, 100f, 100f, 10f, 100f};
        // The array is non-null, so the constructor builds both matrices from the same values.
        // "LK" must match an Algorithm constant name exactly, or valueOf throws.
        return new IDnowTrackingResult(homography, homography, "LK");
    }

    /**
     * Produce a fake tracking result and notify all the observers with the current image data and the
     * tracking result
     */
    private void tryTrack(Frame image, Frame previousImage){
        //Check to see if the tracker is busy
        boolean dontBusy = false;
        // Test-and-set under the lock: only one caller produces a result at a time. A caller that
        // finds busy set returns without notifying anyone.
        synchronized (lock){
            if(!busy){
                dontBusy = true;
                busy = true;
            }
        }

        if(dontBusy) {
            IDnowTrackingResult result = null;

            // busy is cleared before notifying, so a new frame can start while listeners are still
            // running.
            synchronized (lock) {
                result = generateTrackingResult();
                busy = false;
            }

            // Tell the listener there's a new result
            synchronized (lockListeners) {
                // Let the data center release the current frame if tracking failed
                if(!result.successful()) {
                    // mCurrentImageId is the id of the latest frame taken in dataCenterNotify.
                    mDataCenter.releaseFrame(mCurrentImageId);
                }
                for (int i = 0; i < listeners.size(); ++i) {
                    IDnowOnTrackingListener listener = listeners.get(i);
                    listener.onTracking(image, result);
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
        // Duplicate registrations are ignored.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * If tracking is active start to track the frames!
     */
    @Override
    public void dataCenterNotify() {
        // isTracking becomes true only in setTarget and false in stopTracking.
        if(isTracking()){
            Frame image;
            Frame previousImage;
            previousImage = mDataCenter.getPreviousFrame(false);
            // Only the latest frame is checked for null. The previous frame is passed along but
            // not used by this tracker.
            image = mDataCenter.getLatestFrame(true);
            if(image!=null){
                mCurrentImageId = image.id;
                tryTrack(image, previousImage);
            }
        }
    }

    /**
     * return the target height
     * @return int
     */
    @Override
    public int getTargetHeight() {
        // Fixed 100x100, whatever size was requested in setTarget.
        return 100;
    }

    /**
     * return the target width
     * @return int
     */
    @Override
    public int getTargetWidth() {
        return 100;
    }

    /**
     * Returns if the class is tracking frames
     * @return
     */
    @Override
    public boolean isTracking() {
        return isTracking;
    }

    @Override
    public void onSecurityFrameAvailable(Frame frame, Frame previousFrame) {
    }

    @Override
    public void releaseListener() {
    }

    /**
     * Release the thread if it was being locked
     */
    @Override
    public void releaseLockedThread() {
        synchronized (lock){
            // Wakes any thread waiting on the lock's monitor.
            lock.notifyAll();
        }
    }

    @Override
    public void setCurrentState(SessionState state) {

    }

    /**
     * Starts tracking; the frame is always accepted.
     * @param input      current frame
     * @param target     the target for tracking (from the previous frames)
     * @param preferredW
     * @param preferredH
     * @return true to indicate the frame is accepted
     */
    @Override
    public boolean setTarget(Frame input, Quadrilateral target, int preferredW, int preferredH) {
        // Always accepts. The frame, corners and preferred size are ignored.
        boolean accept = true;
        if(accept){
            isTracking = true;
        }
        return accept;
    }

    /**
     * Stop tracking all the new frames
     */
    @Override
    public void stopTracking() {
        isTracking = false;
    }

}
