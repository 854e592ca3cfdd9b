/*
 * Runnable run on the UI thread that recomputes whether the consent screen's proceed button is
 * enabled, from both consent flags and a connectivity flag given at construction.
 */
package de.valvidex.core.ui.consent;

import de.valvidex.core.ui.component.IDnowPrimaryButton;

public class EnableButtonRunnable implements Runnable {

    public final IDnowPrivacyActivity activity;
    public final boolean enabled;

    public EnableButtonRunnable(IDnowPrivacyActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        IDnowPrimaryButton proceedButton = this.activity.proceedButton;
        // proceedButton stays null when onCreate took the video-recording branch.
        if (proceedButton != null) {
            // Example: privacy accepted, video consent accepted and enabled false after a lost
            // network give a disabled button.
            proceedButton.setEnabled(
                    this.activity.privacyAccepted
                            && this.activity.videoConsentAccepted
                            && this.enabled
            );
        }
    }
}
