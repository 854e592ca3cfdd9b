/*
 * Shows a face-comparison result through faceComparisonHandler for the current state, with the
 * stored message and success flag. The last argument is always true, whereas
 * FaceComparisonRunnable passes lowLightMode.
 */
package de.valvidex.core.ui;

public class ResultDisplayRunnable implements Runnable {
    public final IDnowActivity activity;
    public final String message;
    public final boolean successful;

    public ResultDisplayRunnable(IDnowActivity activity, String message, boolean successful) {
        this.activity = activity;
        this.message = message;
        this.successful = successful;
    }

    @Override
    public final void run() {
        activity.faceComparisonHandler.showResult(activity.currentState, message, successful, true);
    }
}
