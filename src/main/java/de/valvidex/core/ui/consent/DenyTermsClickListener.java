/*
 * Handles taps on the cancel text by recording the refusal event and showing AbortPopupFragment in
 * the privacy root container, tagged with the terms-denied code.
 */
package de.valvidex.core.ui.consent;

import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.util.InsightsLogger;

public class DenyTermsClickListener implements View.OnClickListener {

    public final IDnowPrivacyActivity activity;

    public DenyTermsClickListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            InsightsLogger.recordEvent("I do not agree Button");
            // IDnowPrivacyActivity.onAttachFragment sets this popup's listener. That listener
            // removes the popup and ends the session through finishWithCancel only when the user
            // confirms.
            AbortPopupFragment.showInContainer(this.activity, R.id.id_list_privacy_root,
                    "USER_CANCELLATION_TERMS_DENIED");
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
