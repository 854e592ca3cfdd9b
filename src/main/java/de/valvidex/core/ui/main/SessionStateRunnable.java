/*
 * Posted work that closes the manual selfie screen and passes a session state on to the activity.
 * It acts only while the fragment still has an activity and a view, so a run after the fragment is
 * gone does nothing.
 */
package de.valvidex.core.ui.main;

import androidx.fragment.app.FragmentActivity;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;

public class SessionStateRunnable implements Runnable {
    public final ManualSelfieFragment owner;
    public final SessionState state;

    public SessionStateRunnable(ManualSelfieFragment manualSelfieFragment, SessionState sessionState) {
        this.owner = manualSelfieFragment;
        this.state = sessionState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ManualSelfieFragment manualSelfieFragment = this.owner;
        FragmentActivity activity = manualSelfieFragment.getActivity();
        if (activity != null && manualSelfieFragment.getView() != null) {
            BaseIDnowActivity baseIDnowActivity = (BaseIDnowActivity) manualSelfieFragment.getActivity();
            // The fragment is removed before the state is dispatched. The cast here requires a
            // BaseIDnowActivity.
            FragmentNavigator.removeFragment(baseIDnowActivity, ManualSelfieFragment.class);
            // The state is dispatched only when the host is an IDnowActivity; otherwise the screen
            // is just closed.
            if (activity instanceof IDnowActivity) {
                ((IDnowActivity) activity).dispatchState(this.state);
            }
        }
    }
}
