/*
 * Turns a tap on the quit popup into one of three actions, chosen by the actionId given at
 * construction, each inside the Callback enter and exit hooks. Id 0 asks the owner's listener to
 * try another method and id 1 asks it to quit. Any other id removes the QuitPopupFragment and
 * sends the activity back to its root, using the owner's rootView.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;

public final class QuitPopupClickListener implements View.OnClickListener {
    public final int actionId;
    public final QuitPopupFragment owner;

    public QuitPopupClickListener(QuitPopupFragment quitPopupFragment, int actionId) {
        this.actionId = actionId;
        this.owner = quitPopupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The finally blocks run the exit hook even after the early returns inside each branch.
        switch (this.actionId) {
            case 0:
                Callback.onClick_ENTER(view);
                try {
                    // With no listener set, taps on ids 0 and 1 do nothing beyond the hooks.
                    QuitPopupFragment.QuitPopupListener quitPopupListener = this.owner.listener;
                    if (quitPopupListener != null) {
                        quitPopupListener.onTryOtherMethod();
                        return;
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            case 1:
                Callback.onClick_ENTER(view);
                try {
                    QuitPopupFragment.QuitPopupListener quitPopupListener = this.owner.listener;
                    if (quitPopupListener != null) {
                        quitPopupListener.onQuit();
                        return;
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            default:
                Callback.onClick_ENTER(view);
                try {
                    // The cast requires the owner's activity to be a BaseIDnowActivity. The popup
                    // is removed before navigateToRoot runs.
                    BaseIDnowActivity baseIDnowActivity = (BaseIDnowActivity) this.owner.getActivity();
                    FragmentNavigator.removeFragment(baseIDnowActivity, QuitPopupFragment.class);
                    baseIDnowActivity.navigateToRoot(baseIDnowActivity, this.owner.rootView);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
        }
    }
}
