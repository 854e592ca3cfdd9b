/*
 * Turns a tap on the abort screen into one of two actions, chosen by the actionId fixed at
 * construction, with each branch wrapped in the Callback enter and exit hooks. Action 0 hands off
 * to the owning fragment's cancelIdentification. Any other id records an insights event, removes
 * the AbortReasonFragment from the host activity, and then tells the owner's listener to abort.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.util.InsightsLogger;

public final class AbortReasonClickListener implements View.OnClickListener {
    public final int actionId;
    public final AbortReasonFragment owner;

    public AbortReasonClickListener(AbortReasonFragment abortReasonFragment, int actionId) {
        this.actionId = actionId;
        this.owner = abortReasonFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The finally blocks make the exit hook run even when a handler returns early or throws.
        switch (this.actionId) {
            case 0:
                Callback.onClick_ENTER(view);
                try {
                    this.owner.cancelIdentification();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            default:
                Callback.onClick_ENTER(view);
                try {
                    this.owner.getClass();
                    InsightsLogger.recordEvent("Abort_Reason_Cancel button");
                    // The screen is removed before onAbort is called. The cast requires the
                    // owner's activity to be a BaseIDnowActivity.
                    FragmentNavigator.removeFragment((BaseIDnowActivity) this.owner.getActivity(), AbortReasonFragment.class);
                    AbortReasonFragment.AbortReasonListener abortReasonListener = this.owner.listener;
                    // With no listener set, the screen is still removed but nothing else is
                    // notified.
                    if (abortReasonListener != null) {
                        abortReasonListener.onAbort();
                        return;
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
        }
    }
}
