/*
 * Copies the video consent checkbox state into videoConsentAccepted and runs an
 * EnableButtonRunnable with the current network state; unlike the privacy listener, it logs no
 * event.
 */
package de.valvidex.core.ui.consent;

import de.valvidex.core.ui.component.IDnowLottieCheckBox;
import de.valvidex.core.util.IDnowCommonUtils;

public class VideoCheckListener implements IDnowLottieCheckBox.OnCheckedChangeListener {

    public final IDnowPrivacyActivity activity;

    public VideoCheckListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        this.activity.videoConsentAccepted = isChecked;
        boolean hasConnection = IDnowCommonUtils.isNetworkAvailable(activity);
        activity.runOnUiThread(new EnableButtonRunnable(this.activity, hasConnection));
    }
}
