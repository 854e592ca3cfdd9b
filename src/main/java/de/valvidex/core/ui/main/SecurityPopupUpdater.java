/*
 * Runnable, posted to the UI thread by VerificationProgressRunnable, that switches
 * IdCardInstructionFragment's instruction popup between two states. When showStep2 is true it
 * calls setLoadingVisible(false), shows the progress bar and uses the step-2 header label. When it
 * is false it calls setLoadingVisible(true), hides the bar and uses the popup message label, which
 * defaults to "Center card in frame". The chosen text is stored in popupMessage and then shown in
 * instructionPopup.
 */
package de.valvidex.core.ui.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.valvidex.core.util.LabelMapper;

public class SecurityPopupUpdater implements Runnable {

    public final IdCardInstructionFragment host;
    public final boolean showStep2;

    public SecurityPopupUpdater(IdCardInstructionFragment fragment, boolean isStep2) {
        this.host = fragment;
        this.showStep2 = isStep2;
    }

    @Override
    public final void run() {
        boolean flag = this.showStep2;
        IdCardInstructionFragment m = this.host;

        // flag ^ true is simply the negation of flag.
        m.setLoadingVisible(flag ^ true);

        String mainCopyKey;
        if (flag) {
            ProgressBar bar = m.progressBar;
            bar.setVisibility(View.VISIBLE);
            mainCopyKey = "idnow.platform.securityfeature.v5.header.step2";
            String label = LabelMapper.getDisplayName(mainCopyKey);
            m.popupMessage = label;
        } else {
            ProgressBar bar = m.progressBar;
            bar.setVisibility(View.GONE);
            mainCopyKey = "idnow.platform.securityfeature.v5.popup.message";
            m.popupMessage = LabelMapper.getLabelOrDefault(mainCopyKey, "Center card in frame");
        }

        TextView statusLabel = m.instructionPopup;
        CharSequence newStatus = m.popupMessage;
        statusLabel.setText(newStatus);
    }
}
