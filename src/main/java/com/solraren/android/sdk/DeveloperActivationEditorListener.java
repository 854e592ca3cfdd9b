/*
 * Keyboard counterpart of the click listener on the developer activation screen. Pressing the Go
 * action on the password field runs the same hash check. A match enables developer mode and
 * verbose logging and finishes the activity with RESULT_OK; a mismatch shows an "Invalid
 * password." toast.
 */
package com.solraren.android.sdk;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.internal.features.clientmode.ui.developer.DeveloperActivationActivity;

public final class DeveloperActivationEditorListener implements TextView.OnEditorActionListener {

    public final DeveloperActivationActivity activity;

    public DeveloperActivationEditorListener(DeveloperActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Any action other than Go is reported as unhandled, so the TextView's default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            final DeveloperActivationActivity activity =  this.activity;

            // The text is read from the view that fired the action, not from a stored field
            // reference.
            String passwordHash = v.getText().toString();
            final boolean isCorrectPasswordHash =
                    "697f826c03c631a2bd62e8de478254e8".equals(new HashedText(passwordHash).hash);
            if (isCorrectPasswordHash) {
                activity.preferencesHolder.preferencesStore.putBoolean(PreferencesKey.DEVELOPER_MODE_ACTIVATION_STATE, true);
                activity.preferencesHolder.preferencesStore.putBoolean(PreferencesKey.VERBOSE_LOG, true);

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // display an error
                Toast.makeText(activity,"Invalid password.", Toast.LENGTH_SHORT).show();
            }

            // Go counts as consumed whether or not the password matched, so the default Go
            // handling never runs as well.
            handled = true;
        }
        return handled;
    }
}
