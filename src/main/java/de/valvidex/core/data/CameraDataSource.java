package de.valvidex.core.data;

import android.util.SparseArray;

import de.valvidex.core.processing.IDnowTracker;

import java.util.ArrayList;

/**
 * Holds the latest camera frames for the session's steps: the front buffer holds the processed
 * frames, the back buffer the original ones, each under its own lock. Registered callbacks are
 * told when new frames arrive.
 */
public class CameraDataSource {

    private static final int MAX_FRAMES = 10;

    /**
     * Frames of one stream, oldest first.
     */
    public static class FrameBuffer {
        public final ArrayList<Frame> frames = new ArrayList<Frame>() {
            @Override
            public boolean add(Frame frame) {
                if (size() >= MAX_FRAMES) {
                    remove(0);
                }
                return super.add(frame);
            }
        };

        public Frame findFrame(long timestamp) {
            for (Frame frame : frames) {
                if (frame.timestamp == timestamp) {
                    return frame;
                }
            }
            return null;
        }

        public void removeFrame(long timestamp) {
            frames.remove(findFrame(timestamp));
        }

        Frame latest(int back) {
            int index = frames.size() - 1 - back;
            return index >= 0 ? frames.get(index) : frames.isEmpty() ? null : frames.get(0);
        }
    }

    public final Object frontLock = new Object();
    public final Object backLock = new Object();
    public final FrameBuffer frontBuffer = new FrameBuffer();
    public final FrameBuffer backBuffer = new FrameBuffer();
    public ClassificationSnapshot frontSnapshot;
    public ClassificationSnapshot backSnapshot;
    public FrameDataListener frameDataListener;
    public IDnowTracker tracker;
    public long selectedImageId;
    public long retainedImageId;
    private final SparseArray<FrameCallback> callbacks = new SparseArray<>();

    public void registerCallback(int key, FrameCallback callback) {
        synchronized (callbacks) {
            callbacks.put(key, callback);
        }
    }

    public void notifyFramesAvailable() {
        ArrayList<FrameCallback> current = new ArrayList<>();
        synchronized (callbacks) {
            for (int i = 0; i < callbacks.size(); i++) {
                current.add(callbacks.valueAt(i));
            }
        }
        for (FrameCallback callback : current) {
            callback.dataCenterNotify();
        }
    }

    /**
     * The newest original frame. Frames stay in the buffer until they are discarded, consumed,
     * released or pushed out by newer ones; the flag of the callers changes nothing here.
     */
    public Frame getLatestFrame(boolean locked) {
        synchronized (backLock) {
            return backBuffer.latest(0);
        }
    }

    public Frame getPreviousFrame(boolean locked) {
        synchronized (backLock) {
            return backBuffer.latest(1);
        }
    }

    public Frame getFrame(boolean locked) {
        return getLatestFrame(locked);
    }

    public Frame getFrontFrame(boolean locked) {
        synchronized (frontLock) {
            return frontBuffer.latest(0);
        }
    }

    public Frame getFrontFrameAt(long timestamp) {
        synchronized (frontLock) {
            return frontBuffer.findFrame(timestamp);
        }
    }

    public Frame getBackFrameAt(long timestamp) {
        synchronized (backLock) {
            return backBuffer.findFrame(timestamp);
        }
    }

    /**
     * Drops the frames taken at the given time from both buffers.
     */
    public void discardFrame(long timestamp) {
        synchronized (frontLock) {
            frontBuffer.removeFrame(timestamp);
        }
        synchronized (backLock) {
            backBuffer.removeFrame(timestamp);
        }
    }

    public void onFrameConsumed(long timestamp) {
        discardFrame(timestamp);
    }

    /**
     * Drops the original frames older than the given one once it has been handled.
     */
    public void releaseFrame(long id) {
        synchronized (backLock) {
            while (!backBuffer.frames.isEmpty() && backBuffer.frames.get(0).id < id) {
                backBuffer.frames.remove(0);
            }
        }
    }

    public void selectImages(long id) {
        selectedImageId = id;
    }

    public void retainImages(long id) {
        retainedImageId = id;
    }
}
