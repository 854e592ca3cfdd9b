/*
 * Tracks the privacy checkbox. Each change records an event, copies the checked state into
 * privacyAccepted and posts an EnableButtonRunnable to the UI thread with the current network
 * availability.
 */
package de.valvidex.core.ui.consent;

import de.valvidex.core.ui.component.IDnowLottieCheckBox;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;

public class PrivacyCheckListener implements IDnowLottieCheckBox.OnCheckedChangeListener {

    public final IDnowPrivacyActivity activity;

    public PrivacyCheckListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        InsightsLogger.recordEvent("TnC approval checkbox clicked");
        this.activity.privacyAccepted = isChecked;
        boolean hasConnection = IDnowCommonUtils.isNetworkAvailable(activity);
        activity.runOnUiThread(new EnableButtonRunnable(this.activity, hasConnection));
    }

}
