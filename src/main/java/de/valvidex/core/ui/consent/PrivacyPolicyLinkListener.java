/*
 * Opens the privacy policy in a browser when its link text is tapped, recording an event first.
 */
package de.valvidex.core.ui.consent;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.util.BrowserUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;

public class PrivacyPolicyLinkListener implements View.OnClickListener {

    public final IDnowPrivacyActivity activity;

    public PrivacyPolicyLinkListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // The URL comes from its own label key and is read on each tap; it is separate from
            // the link text set in IDnowPrivacyActivity.
            String url = LabelMapper.getDisplayName("idnow.platform.consent.privacyPolicy.link");
            goToPrivacyPolicy(url);
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private void goToPrivacyPolicy(String url) {
        InsightsLogger.recordEvent("Privacy Policy link");
        BrowserUtils.openUrl(this.activity, url);
    }
}
