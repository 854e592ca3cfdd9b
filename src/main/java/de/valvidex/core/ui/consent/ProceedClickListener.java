/*
 * Handles the proceed button. When both consents are given and the network is up, it starts
 * IDnowActivity and closes the consent screen; with no network it shows the no-connection dialog
 * instead.
 */
package de.valvidex.core.ui.consent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;

public class ProceedClickListener implements View.OnClickListener {

    public final IDnowPrivacyActivity activity;

    public ProceedClickListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // onClick_ENTER/onClick_EXIT bracket the click, and the finally block runs onClick_EXIT even if the handler throws.
        Callback.onClick_ENTER(v);
        try {
            InsightsLogger.recordEvent("TnC_Continue Button");
            // Without both consents the tap does nothing beyond the recorded event, whatever the
            // button's enabled state.
            if (this.activity.privacyAccepted && this.activity.videoConsentAccepted) {
                // The network is checked again at tap time rather than trusting the button's
                // current state.
                boolean hasConnection = IDnowCommonUtils.isNetworkAvailable(activity);
                if (hasConnection) {
                    // When the orchestrator holds a caller activity, IDnowActivity is started from
                    // it, so its result goes there. Otherwise this screen starts it, with request
                    // code 0 in both cases.
                    Activity callerActivity = IDnowOrchestrator.getInstance().activity;
                    Intent intent = new Intent(activity, IDnowActivity.class);
                    if (callerActivity != null) {
                        callerActivity.startActivityForResult(intent, 0);
                    } else {
                        activity.startActivityForResult(intent, 0);
                    }
                    // This screen finishes right after starting IDnowActivity, on either path.
                    activity.finish();
                } else {
                    this.activity.showMessageDialog(
                            this.activity.getResources().getString(R.string.idnow_platform_error_noConnection)
                    );
                }
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

}
