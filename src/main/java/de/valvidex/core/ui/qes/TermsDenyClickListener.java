/*
 * Handles the terms deny tap by showing the abort popup inside the terms screen's root container.
 * The finally block runs Callback.onClick_EXIT after the ENTER call on every exit.
 */
package de.valvidex.core.ui.qes;

import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.main.AbortPopupFragment;

public class TermsDenyClickListener
implements View.OnClickListener {
    public final IDnowQesTermsActivity activity;

    public TermsDenyClickListener(IDnowQesTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER((View)v);
        try {
            // The reason string tags this cancellation as coming from denied terms.
            AbortPopupFragment.showInContainer(this.activity, R.id.qes_terms_root, "USER_CANCELLATION_TERMS_DENIED");
            return;
        }
        finally {
            Callback.onClick_EXIT();
        }
    }
}
