package de.valvidex.core.ui.main;

import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LottieAnimations;

public class ContinueClickListener implements View.OnClickListener {
    public final OcrResultAdapter adapter;

    public ContinueClickListener(final OcrResultAdapter adapter) {this.adapter = adapter;}

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // The listener given to the adapter must be an OcrResultFragment, or this cast throws.
            final OcrResultFragment fragment = (OcrResultFragment) adapter.listener;
            InsightsLogger.recordEvent("OCR_Result_Continue button");
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            // The capture request goes out with true. RetryClickListener sends false, which is the
            // only difference between the two handlers.
            LottieAnimations.loadAnimation(fragment.loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
            ((IDnowActivity) fragment.activity).sendCaptureRequest(true);
            Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            // Callback.onClick_EXIT runs on both the normal and the throwing path, and the throwable is
            // rethrown unchanged.
            Callback.onClick_EXIT();
            throw throwable;
        }
    }
}
