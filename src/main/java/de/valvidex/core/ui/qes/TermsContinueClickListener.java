/*
 * Handles the terms screen's continue tap by logging an insights event and then acting only once
 * the terms have been accepted. With a network connection it starts the identification activity
 * and closes the terms screen; without one it shows the no-connection message in a dialog. The
 * Callback ENTER and EXIT calls bracket the whole handler, and the finally block makes EXIT run on
 * every return.
 */
package de.valvidex.core.ui.qes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;

public class TermsContinueClickListener
implements View.OnClickListener {
    public final IDnowQesTermsActivity activity;

    public TermsContinueClickListener(IDnowQesTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER((View)v);
        try {
            InsightsLogger.recordEvent((String)"TnC_Continue Button");
            // An unaccepted state ends the tap silently after the event is logged, so no dialog or
            // navigation follows.
            if (!this.activity.termsAccepted) return;
            boolean onNetwork = IDnowCommonUtils.isNetworkAvailable(this.activity);
            if (onNetwork) {
                // Start the identification flow from the calling activity if there is one
                Activity callingActivity = IDnowOrchestrator.getInstance().activity;
                Intent intent = new Intent(this.activity, IDnowActivity.class);
                if (callingActivity != null) {
                    // Starting from the orchestrator's activity sends the result to that activity,
                    // which stays alive after the terms screen finishes.
                    callingActivity.startActivityForResult(intent, 0);
                } else {
                    this.activity.startActivityForResult(intent, 0);
                }
                // Finishing removes the terms screen, so back navigation from the new activity
                // skips it.
                this.activity.finish();
                return;
            }
            IDnowQesTermsActivity termsActivity = this.activity;
            String errorString = this.activity.getResources().getString(R.string.idnow_platform_error_noConnection);
            termsActivity.showMessageDialog(errorString);
            return;
        }
        finally {
            Callback.onClick_EXIT();
        }
    }
}
