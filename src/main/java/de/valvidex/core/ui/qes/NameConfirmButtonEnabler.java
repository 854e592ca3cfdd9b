/*
 * Runnable that sets the name-confirm button's enabled state to the flag it was given at
 * construction.
 */
package de.valvidex.core.ui.qes;

import de.valvidex.core.ui.component.IDnowPrimaryButton;

public class NameConfirmButtonEnabler
implements Runnable {
    public final IDnowQesNameConfirmingActivity activity;
    public final boolean enabled;

    public NameConfirmButtonEnabler(IDnowQesNameConfirmingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        IDnowPrimaryButton confirmButton = this.activity.confirmButton;
        // Does nothing while the activity's confirmButton field is still null.
        if (confirmButton != null) {
            confirmButton.setEnabled(this.enabled);
        }
    }
}
