/*
 * Enables the continue button of the FaceTec instruction fragment, found by its simple class name.
 * It does nothing if the fragment or its button is missing. VideoSelfieInitCallback posts it with
 * runOnUiThread.
 */
package de.valvidex.core.ui;

import de.valvidex.core.ui.main.FaceTecInstructionFragment;

public class EnableButtonRunnable implements Runnable {
    public final IDnowActivity activity;

    public EnableButtonRunnable(IDnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FaceTecInstructionFragment current = (FaceTecInstructionFragment) (activity.getSupportFragmentManager().findFragmentByTag(FaceTecInstructionFragment.class.getSimpleName()));
        if (current != null) {
            //noinspection ConstantConditions
            if (current.continueButton != null) {
                current.continueButton.setEnabled(true);
            }
        }
    }
}
