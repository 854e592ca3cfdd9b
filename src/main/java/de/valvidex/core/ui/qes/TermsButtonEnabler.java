/*
 * Runnable that enables the terms continue button only when the activity's termsAccepted flag and
 * the captured checked flag are both true.
 */
package de.valvidex.core.ui.qes;

import de.valvidex.core.ui.component.IDnowPrimaryButton;

public class TermsButtonEnabler
implements Runnable {
    public final IDnowQesTermsActivity activity;
    public final boolean checked;

    public TermsButtonEnabler(IDnowQesTermsActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public final void run() {
        IDnowQesTermsActivity activity = this.activity;
        IDnowPrimaryButton continueButton = activity.confirmButton;
        if (continueButton != null) {
            // termsAccepted is read when run executes, not when the runnable is built.
            continueButton.setEnabled(activity.termsAccepted && this.checked);
        }
    }
}
