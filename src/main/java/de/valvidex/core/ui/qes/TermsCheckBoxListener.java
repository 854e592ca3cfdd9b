/*
 * Stores each checkbox change on the terms activity. It then posts a TermsButtonEnabler, carrying
 * the current network check as its flag, to the UI thread.
 */
package de.valvidex.core.ui.qes;

import de.valvidex.core.ui.component.IDnowLottieCheckBox;
import de.valvidex.core.util.IDnowCommonUtils;

public class TermsCheckBoxListener
implements IDnowLottieCheckBox.OnCheckedChangeListener {
    public final IDnowQesTermsActivity activity;

    public TermsCheckBoxListener(IDnowQesTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        // Stored first, so the posted runnable sees the new value.
        this.activity.termsAccepted = checked;
        boolean onNetwork = IDnowCommonUtils.isNetworkAvailable(this.activity);
        this.activity.runOnUiThread(new TermsButtonEnabler(this.activity, onNetwork));
    }
}
