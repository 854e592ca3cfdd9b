/*
 * Routes a click on the rating dialog to one of two actions, chosen by an int code fixed at
 * construction, each bracketed by Dynatrace click callbacks.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class RatingDialogClickListener implements View.OnClickListener {
    /**
     * 0 dismisses the dialog; any other value, such as 1 or -5, opens the rating.
     */
    public final int action;
    public final RatingDialogFragment target;

    public RatingDialogClickListener(RatingDialogFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Callback.onClick_ENTER(view);
                try {
                    target.dismiss(false);
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
            // Catches every non-zero code, making openRating the fallback action.
            default:
                Callback.onClick_ENTER(view);
                try {
                    target.openRating();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
        }
    }
}
