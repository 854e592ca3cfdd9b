/*
 * Handles clicks for BankTransferFragment buttons, using the action number given at construction.
 * Action 0 returns to the root through launchIntoRoot, and any other number opens a fixed
 * certificate page in the browser.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.BrowserUtils;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;

    public final BankTransferFragment fragment;

    public ButtonClickListener(BankTransferFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Callback.onClick_ENTER(view);
                // The finally keeps Callback.onClick_EXIT paired with Callback.onClick_ENTER, even when the handler
                // throws.
                try {
                    // requireActivity throws IllegalStateException once the fragment is no longer
                    // attached, and the host must be an IDnowActivity for the cast.
                    BaseIDnowActivity activity = (IDnowActivity) fragment.requireActivity();
                    activity.launchIntoRoot(activity, 0);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            // Every action other than 0 lands here.
            default: {
                Callback.onClick_ENTER(view);
                try {
                    BrowserUtils.openUrl(fragment.requireActivity(), "https://www.tuev-saar.de/zertifikat/tk44310/");
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
        }
    }
}
