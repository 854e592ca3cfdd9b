/*
 * Handles taps on the consent screen's close animation by calling the activity's launchIntoRoot
 * with the privacy root container and then recording the cancel event. onBackPressed in
 * IDnowPrivacyActivity takes the same path and logs the same event name.
 */
package de.valvidex.core.ui.consent;

import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.util.InsightsLogger;

public class CancelClickListener implements View.OnClickListener {

    public final IDnowPrivacyActivity activity;

    public CancelClickListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            this.activity.launchIntoRoot(this.activity, R.id.id_list_privacy_root);
            InsightsLogger.recordEvent("TnC_Cancel Button");
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
