package de.valvidex.core.ui.main;

import de.valvidex.core.network.ConnectionListener;

/**
 * Disables the fragment's buttons while the connection is lost and re-enables them 1000 ms after
 * it is back.
 */
public class ManualSelfieCallback implements ConnectionListener {
    public final ManualSelfieFragment fragment;

    public ManualSelfieCallback(ManualSelfieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConnectionLost() {
        if (fragment.getView() != null) {
            fragment.continueButton.setEnabled(false);
            fragment.captureButton.disableInteraction();
            fragment.redoButton.setEnabled(false);
        }
    }

    @Override
    public final void onConnectionRestored() {
        // Posted on continueButton, so that button must exist when the connection is back.
        fragment.continueButton.postDelayed(new EnableButtonsRunnable(this), 1000L);
    }
}
