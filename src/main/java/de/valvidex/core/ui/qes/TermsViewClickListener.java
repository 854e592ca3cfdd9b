/*
 * Handles a tap on the terms view by having the terms activity call launchIntoRoot with the
 * qes_terms_root container.
 */
package de.valvidex.core.ui.qes;

import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;

public class TermsViewClickListener
implements View.OnClickListener {
    public final IDnowQesTermsActivity activity;

    public TermsViewClickListener(IDnowQesTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER((View)v);
        // The finally block makes Callback.onClick_EXIT run after Callback.onClick_ENTER on every exit, including when
        // launchIntoRoot throws.
        try {
            // The activity is reached through its BaseIDnowActivity type and passes itself as both
            // the receiver and the first argument.
            BaseIDnowActivity baseIDnowActivity = this.activity;
            baseIDnowActivity.launchIntoRoot(baseIDnowActivity, R.id.qes_terms_root);
            return;
        }
        finally {
            Callback.onClick_EXIT();
        }
    }
}
