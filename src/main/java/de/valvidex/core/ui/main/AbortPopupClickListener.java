package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.util.InsightsLogger;

/**
 *  ClickListener class for the AbortPopupFragment.
 */
public class AbortPopupClickListener implements View.OnClickListener {

    /** Reference to the parent fragment. */
    public final AbortPopupFragment fragment;

    /**
     * Constructor for the ClickListener.
     * @param fragment The parent AbortPopupFragment.
     */
    public AbortPopupClickListener(AbortPopupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles the click on the popup's "no" button.
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Callback.onClick_ENTER and Callback.onClick_EXIT wrap the handler; onClick_EXIT is in finally so it runs even if the
        // listener throws.
        Callback.onClick_ENTER(view);
        try {
            InsightsLogger.recordEvent("Abort_popup no");
            // With no listener set, the click is only logged. Otherwise false is passed to
            // onAbortConfirmed along with the fragment's reason code.
            if (this.fragment.listener != null)
                this.fragment.listener.onAbortConfirmed(fragment.reasonCode, false);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
