/*
 * Sets the enabled state of QesApprovalFragment's continue button from the session's approval
 * phrases; it is posted to the UI thread from the fragment's connection callbacks.
 */
package de.valvidex.core.ui.main;

import de.valvidex.core.dto.SessionData;
import de.valvidex.core.data.rest.IDnowQesApprovalPhrase;
import de.valvidex.core.ui.component.IDnowPrimaryButton;

public class EnableContinueButtonRunnable implements Runnable {

    public final QesApprovalFragment fragment;
    public final boolean enableWhenComplete;

    public EnableContinueButtonRunnable(QesApprovalFragment fragment, boolean enableAtEnd) {
        this.fragment = fragment;
        this.enableWhenComplete = enableAtEnd;
    }

    @Override
    public final void run() {
        QesApprovalFragment f = this.fragment;
        IDnowPrimaryButton button = f.continueButton;

        // Does nothing until the fragment's view has set continueButton.
        if (button != null) {
            SessionData data = SessionData.getInstance();
            IDnowQesApprovalPhrase[] phrases = data.qesApprovalPhrases;
            // Enabled only when every phrase is checked
            boolean allChecked = enableWhenComplete;

            // With enableWhenComplete false the result is false whatever the phrases; with true,
            // e.g. three phrases with the second unchecked, the loop stops there and the button is
            // disabled, while an empty array keeps it true.
            for (IDnowQesApprovalPhrase p : phrases) {
                if (!p.isChecked()) {
                    allChecked = false;
                    break;
                }
            }

            button.setEnabled(allChecked);
        }
    }
}
