/*
 * Handles the redo button of the OCR check screen. It logs the retry, shows the fragment's loading
 * layout and loading animation, and asks the host IDnowActivity for a new capture with false,
 * while the proceed button passes true. The adapter's listener must be an OcrResultFragment, and
 * that fragment's activity must be an IDnowActivity.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LottieAnimations;

public class RetryClickListener implements View.OnClickListener {
    public final OcrResultAdapter adapter;

    public RetryClickListener(final OcrResultAdapter adapter) {this.adapter = adapter;}

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // The listener given to the adapter must be an OcrResultFragment, or this cast throws.
            final OcrResultFragment fragment = (OcrResultFragment) adapter.listener;
            InsightsLogger.recordEvent("OCR_Result_Retry button");
            // The loading layout is shown before the request is sent, so it is already visible
            // while the capture request runs.
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            LottieAnimations.loadAnimation(fragment.loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
            ((IDnowActivity) fragment.activity).sendCaptureRequest(false);
            Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            Callback.onClick_EXIT();
            throw throwable;
        }
    }
}
