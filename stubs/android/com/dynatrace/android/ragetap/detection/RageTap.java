// Stand-in for the Dynatrace RUM agent (not served): a burst of taps: the first and last tap and their count.
package com.dynatrace.android.ragetap.detection;

public final class RageTap {
    private final Tap firstTap;
    private final Tap lastTap;
    private final int tapCount;

    public RageTap(Tap firstTap, Tap lastTap, int tapCount) {
        this.firstTap = firstTap;
        this.lastTap = lastTap;
        this.tapCount = tapCount;
    }

    public Tap getFirstTap() {
        return firstTap;
    }

    public Tap getLastTap() {
        return lastTap;
    }

    public int getTapCount() {
        return tapCount;
    }

    public static final class Tap {
        private final TapEvent downEvent;
        private final TapEvent upEvent;

        public Tap(TapEvent downEvent, TapEvent upEvent) {
            this.downEvent = downEvent;
            this.upEvent = upEvent;
        }

        public TapEvent getDownEvent() {
            return downEvent;
        }

        public TapEvent getUpEvent() {
            return upEvent;
        }
    }

    public static final class TapEvent {
        private final long timestamp;

        public TapEvent(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
