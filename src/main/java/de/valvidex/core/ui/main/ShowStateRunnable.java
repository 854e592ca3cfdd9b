/*
 * Runnable that hides a FaceInstructionFragment's root view, optionally removes that fragment from
 * its IDnowActivity, and then dispatches the next session state. It does nothing if the fragment
 * has no activity or no view, and it dispatches only when the host is an IDnowActivity.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;

/**
 * Hides the fragment's content, optionally removes the fragment and shows the next session state.
 */
public class ShowStateRunnable implements Runnable {
    public final FaceInstructionFragment fragment;
    /**
     * When false, the fragment stays added with its root hidden, and the state is still
     * dispatched.
     */
    public final boolean removeFragment;
    public final SessionState nextState;

    public ShowStateRunnable(FaceInstructionFragment fragment, boolean removeFragment, SessionState nextState) {
        this.fragment = fragment;
        this.removeFragment = removeFragment;
        this.nextState = nextState;
    }

    @Override
    public final void run() {
        FaceInstructionFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // Both checks keep a late run, after the fragment has left the screen, from touching its
        // views or activity.
        if (activity != null && fragment.getView() != null) {
            fragment.root.setVisibility(View.INVISIBLE);
            if (activity instanceof IDnowActivity) {
                if (removeFragment) {
                    IDnowActivity hostActivity = (IDnowActivity) activity;
                    // The fragment is removed only if it is still found, and only then is
                    // fragmentSwitchFlag cleared.
                    if (FaceInstructionFragment.find(hostActivity) != null) {
                        FragmentNavigator.removeFragment(hostActivity, FaceInstructionFragment.class);
                        hostActivity.fragmentSwitchFlag.set(false);
                    }
                }
                ((IDnowActivity) activity).dispatchState(nextState);
            }
        }
    }
}
