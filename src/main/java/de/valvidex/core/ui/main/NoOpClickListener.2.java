package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Consumes taps without acting. Only the Callback enter/exit pair runs.
 */
public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
