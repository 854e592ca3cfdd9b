/*
 * Posted through the continue button's postDelayed, so it runs on the UI thread once the delay
 * ends. It reaches the three buttons through the callback's fragment.
 */
package de.valvidex.core.ui.main;

import de.valvidex.core.ui.component.IDnowPrimaryButton;

/**
 * Undoes ManualSelfieCallback.onConnectionLost by re-enabling continue, capture and redo.
 */
public class EnableButtonsRunnable implements Runnable {
    public final ManualSelfieCallback callback;

    public EnableButtonsRunnable(ManualSelfieCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The fragment's view may have been destroyed during the 1000 ms delay, and then no button
        // is touched.
        if (callback.fragment.getView() != null) {
            IDnowPrimaryButton continueButton = callback.fragment.continueButton;
            if (continueButton != null) {
                continueButton.setEnabled(true);
                callback.fragment.captureButton.enableInteraction();
                callback.fragment.redoButton.setEnabled(true);
            }
        }
    }
}
