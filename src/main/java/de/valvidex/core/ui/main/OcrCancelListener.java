/*
 * Handles the cancel click on the OCR result screen. When the owner's activity is an
 * IDnowActivity, it records an analytics event and calls launchIntoRoot with 0; otherwise the
 * click does nothing. The exit instrumentation call runs in finally, so it pairs with the enter
 * call even if the body throws.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;

public class OcrCancelListener implements View.OnClickListener {
    public final OcrResultFragment owner;

    public OcrCancelListener(OcrResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            if (this.owner.activity instanceof IDnowActivity) {
                InsightsLogger.recordEvent("OCR_Result_Cancel button");
                BaseIDnowActivity act = (IDnowActivity) this.owner.activity;
                act.launchIntoRoot(act, 0);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
