/*
 * FaceTec initialize callback that, on success only, logs the event and posts EnableButtonRunnable
 * to the UI thread; a failed initialization does nothing.
 */
package de.valvidex.core.ui;

import com.facetec.sdk.FaceTecSDK;

import de.valvidex.core.util.InsightsLogger;

public class VideoSelfieInitCallback extends FaceTecSDK.InitializeCallback {
    public final IDnowActivity activity;

    public VideoSelfieInitCallback(IDnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(boolean successful) {
        if (successful) {
            InsightsLogger.recordEvent("Video_selfie initialized");
            activity.runOnUiThread(new EnableButtonRunnable(activity));
        }
    }
}
