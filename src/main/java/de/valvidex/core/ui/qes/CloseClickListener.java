/*
 * Handles taps on the name confirmation close button by calling launchIntoRoot on that activity
 * with qes_confirm_root, the same call a plain back press ends in.
 */
package de.valvidex.core.ui.qes;

import android.view.View;

import com.bforbank.android.R;

public class CloseClickListener implements View.OnClickListener {

    public final IDnowQesNameConfirmingActivity activity;

    public CloseClickListener(final IDnowQesNameConfirmingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.launchIntoRoot(
                activity,
                R.id.qes_confirm_root);
    }
}
