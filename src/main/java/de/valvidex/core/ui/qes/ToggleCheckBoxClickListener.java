package de.valvidex.core.ui.qes;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Lets a tap on another view toggle the terms checkbox; Callback.onClick_EXIT runs on every exit.
 */
public class ToggleCheckBoxClickListener
implements View.OnClickListener {
    public final IDnowQesTermsActivity activity;

    public ToggleCheckBoxClickListener(IDnowQesTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER((View)v);
        try {
            this.activity.termsCheckBox.toggle();
            return;
        }
        finally {
            Callback.onClick_EXIT();
        }
    }
}
