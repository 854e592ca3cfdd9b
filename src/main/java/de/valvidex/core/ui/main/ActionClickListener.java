/*
 * Dispatches clicks on UserFeedbackFragment's buttons by the action number given to the
 * constructor. Action 0 retries through onRetryClicked, action 1 sends the IDnowActivity back to
 * its root screen with launchIntoRoot, and any other value opens the abort popup with the
 * fragment's cancelReason.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final UserFeedbackFragment host;

    public ActionClickListener(UserFeedbackFragment fragment, int action) {
        this.action = action;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserFeedbackFragment fragment;
        int act = this.action;

        switch (act) {
            case 0:
                {
                    fragment = this.host;
                    // Callback.onClick_ENTER and Callback.onClick_EXIT bracket each branch. The finally keeps them paired
                    // when the handler throws.
                    Callback.onClick_ENTER(view);
                    try {
                        fragment.onRetryClicked();
                    } finally {
                        Callback.onClick_EXIT();
                    }
                    break;
                }

            case 1:
                {
                    fragment = this.host;
                    Callback.onClick_ENTER(view);
                    try {
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached, and the cast throws ClassCastException unless the host is an
                        // IDnowActivity.
                        BaseIDnowActivity idnow = (IDnowActivity) fragment.requireActivity();

                        idnow.launchIntoRoot(idnow, 0);
                    } finally {
                        Callback.onClick_EXIT();
                    }
                    break;
                }

            default:
                {
                    fragment = this.host;
                    Callback.onClick_ENTER(view);
                    try {
                        // Because of this cast, the branch throws ClassCastException whenever the
                        // host activity is not an IDnowActivity, even though the popup itself only
                        // takes a BaseIDnowActivity.
                        IDnowActivity idnow = (IDnowActivity) fragment.requireActivity();

                        BaseIDnowActivity baseActivity = (BaseIDnowActivity) fragment.requireActivity();

                        // cancelReason becomes the popup's reason code, which the popup later
                        // matches against the fraud cancel reasons to choose its content text.
                        String cancelReason = fragment.cancelReason;
                        AbortPopupFragment.showAbortPopup(baseActivity, cancelReason);
                    } finally {
                        Callback.onClick_EXIT();
                    }
                    break;
                }
        }
    }
}
