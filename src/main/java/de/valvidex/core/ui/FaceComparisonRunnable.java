/*
 * Shows the finished face-comparison label as a successful result through faceComparisonHandler.
 * It uses the current state and the activity's current lowLightMode.
 */
package de.valvidex.core.ui;

import de.valvidex.core.util.LabelMapper;

public class FaceComparisonRunnable implements Runnable{

  public final IDnowActivity activity;

    public FaceComparisonRunnable(IDnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
      String message = LabelMapper.getDisplayName("idnow.platform.facecomparison.v2.finished");
      activity.faceComparisonHandler.showResult(activity.currentState, message, true, activity.lowLightMode);
  }
}
