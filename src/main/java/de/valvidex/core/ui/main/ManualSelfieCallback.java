package de.valvidex.core.ui.main;

import de.valvidex.core.network.ConnectionListener2;

/**
 * Disables the fragment's buttons while a request runs and re-enables them 1000 ms after it
 * finishes.
 */
public class ManualSelfieCallback implements ConnectionListener2 {
    public final ManualSelfieFragment fragment;

    public ManualSelfieCallback(ManualSelfieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRequestStarted() {
        if (fragment.getView() != null) {
            fragment.continueButton.setEnabled(false);
            fragment.captureButton.disableInteraction();
            fragment.redoButton.setEnabled(false);
        }
    }

    @Override
    public final void onRequestFinished() {
        // Posted on continueButton, so that button must exist when the request finishes.
        fragment.continueButton.postDelayed(new EnableButtonsRunnable(this), 1000L);
    }
}
