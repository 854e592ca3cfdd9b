/*
 * Handles the confirm button of AbortPopupFragment. It logs the choice, removes the popup through
 * FragmentNavigator and, when the fragment has a listener, passes the fragment's reason code to it
 * with runOffRecord set to TRUE. The work is wrapped in the Callback enter and exit hooks, and the
 * exit call sits in a finally.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.util.InsightsLogger;

public class AbortYesClickListener implements View.OnClickListener {
    public final AbortPopupFragment owner;

    public AbortYesClickListener(AbortPopupFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        AbortPopupFragment self = this.owner;
        Callback.onClick_ENTER(view);
        try {

            InsightsLogger.recordEvent("Abort_popup yes cancel");

            BaseIDnowActivity baseActivity = (BaseIDnowActivity) self.getActivity();

            int defaultCode = AbortPopupFragment.defaultCode;

            Class<AbortPopupFragment> fragmentClass = AbortPopupFragment.class;
            // The popup is removed before the callback runs, so the listener is already working
            // with the popup gone.
            FragmentNavigator.removeFragment(baseActivity, fragmentClass);

            AbortPopupFragment.AbortCallback callback = self.listener;
            if (callback != null) {
                String reason = self.reasonCode;
                Boolean runOffRecord = Boolean.TRUE;

                callback.onAbortConfirmed(reason, runOffRecord);
            }

        } finally {
            Callback.onClick_EXIT();
        }
    }
}
