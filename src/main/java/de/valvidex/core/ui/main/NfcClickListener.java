/*
 * Handles clicks for NfcDialogFragment buttons, using the action number given at construction.
 * Action 0 acts as a back press on the Emirates NFC activity. Any other action closes the dialog,
 * sets the activity's restartOnResume and opens the system NFC settings screen.
 */
package de.valvidex.core.ui.main;

import android.content.Intent;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;

public final class NfcClickListener implements View.OnClickListener {

    public final int action;

    public final NfcDialogFragment fragment;

    public NfcClickListener(NfcDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Callback.onClick_ENTER(view);
                try {
                    // The host must be an IDnowEmiratesNfcActivity, or the cast throws
                    // ClassCastException.
                    IDnowEmiratesNfcActivity activity = (IDnowEmiratesNfcActivity) fragment.requireActivity();
                    activity.onBackPressed();
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            default: {
                Callback.onClick_ENTER(view);
                try {
                    IDnowEmiratesNfcActivity activity = (IDnowEmiratesNfcActivity) fragment.requireActivity();
                    FragmentNavigator.removeFragment(activity, NfcDialogFragment.class);
                    // The flag is set before the settings screen opens, so it is already true when
                    // the user comes back to the activity.
                    activity.restartOnResume = true;
                    // startActivity throws ActivityNotFoundException if no app handles the NFC
                    // settings action.
                    fragment.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
        }
    }
}
