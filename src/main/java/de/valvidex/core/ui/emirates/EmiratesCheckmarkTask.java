/*
 * Runs one UI step of a fragment's two-step reading progress, chosen by the action code. Action 0
 * marks the first step done with a checkmark animation, switches the title to the "do not remove
 * document" guidance, shows the second step's dot and reveals its layout after a short delay. Any
 * other action marks the second step done. Both paths change the fragment's views directly, so the
 * task has to run on the main thread.
 */
package de.valvidex.core.ui.emirates;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bforbank.android.R;

import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public final class EmiratesCheckmarkTask implements Runnable {
    public final int action;
    public final NfcReadingFragment fragment;

    public EmiratesCheckmarkTask(NfcReadingFragment nfcReadingFragment, int action) {
        this.action = action;
        this.fragment = nfcReadingFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        NfcReadingFragment nfcReadingFragment = this.fragment;
        switch (i) {
            case 0:
                nfcReadingFragment.step1Dot.setVisibility(View.GONE);
                // The visibility is only changed when the view is not already visible, so repeated
                // runs leave a visible animation view alone before the checkmark loads.
                if (nfcReadingFragment.step1Animation.getVisibility() != View.VISIBLE) {
                    nfcReadingFragment.step1Animation.setVisibility(View.VISIBLE);
                }
                LottieAnimations.loadAnimation(nfcReadingFragment.step1Animation, "animation_checkmark.json", R.raw.idnow_animation_checkmark);
                nfcReadingFragment.titleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingPopup.android.guidance.two", "Do not remove document until reading completed"));
                nfcReadingFragment.step2Dot.setVisibility(View.VISIBLE);
                nfcReadingFragment.step2Animation.setVisibility(View.GONE);
                // The second step's layout appears 800 ms after this step is marked done; the
                // delay is posted to the main looper, and the fragment is captured by the lambda.
                new Handler(Looper.getMainLooper()).postDelayed(() -> nfcReadingFragment.step2Layout.setVisibility(View.VISIBLE), 800);
                return;
            // Every action other than 0 takes this branch, not only 1, and unlike action 0 it
            // leaves the title text unchanged.
            default:
                nfcReadingFragment.step2Dot.setVisibility(View.GONE);
                if (nfcReadingFragment.step2Animation.getVisibility() != View.VISIBLE) {
                    nfcReadingFragment.step2Animation.setVisibility(View.VISIBLE);
                }
                LottieAnimations.loadAnimation(nfcReadingFragment.step2Animation, "animation_checkmark.json", R.raw.idnow_animation_checkmark);
                return;
        }
    }
}
