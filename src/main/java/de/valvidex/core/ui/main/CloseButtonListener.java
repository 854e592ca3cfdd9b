/*
 * Handles a click by sending the host activity back to its root through launchIntoRoot, only when
 * that activity is an IDnowActivity, with the work wrapped in Dynatrace click callbacks.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.IDnowActivity;

public class CloseButtonListener implements View.OnClickListener {

    public final ManualSelfieFragment fragment;

    public CloseButtonListener(ManualSelfieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            FragmentActivity fragmentActivity = fragment.getActivity();
            // getActivity() returns null once the fragment is detached, and instanceof is false
            // for null, so a late click does nothing.
            if (fragmentActivity instanceof IDnowActivity) {
                IDnowActivity activity = (IDnowActivity) fragmentActivity;
                activity.launchIntoRoot(activity, 0);
            }
        } finally {
            // Placed in finally so every ENTER is paired with an EXIT, even if launchIntoRoot
            // throws.
            Callback.onClick_EXIT();
        }
    }
}
